/*
 * Keeps one static set of optional ad network objects and forwards an activity's start, resume and
 * destroy events to each one that exists, always in the same field order. It also walks a fallback
 * chain by index. resetFallbackIndex sets the index to zero. Each loadNextFallback call then
 * advances the index and searches the following indices, up to maxFallbackIndex, for a network to
 * attach to the ad container. A network that is picked is registered with this manager, marked
 * shown, and handed its layout view to configure. With the flags as set, a search selects nothing
 * and only the advanced index remains.
 */
package com.mivorio.dev532368.app502974;

import android.app.Activity;
import android.view.View;

/**
 * All fields are static, so every instance shares the same networks and the same fallback index.
 * The AdService methods below are instance methods, but they read and change that shared state.
 * Two instances resetting or advancing the index therefore affect each other.
 */
public final class FallbackManager implements AdService
{
    /**
     * Dispatches the start event to all available fallback networks
     * @param activity The activity that is starting
     */
    static void dispatchStart(Activity activity)
    {
        // Each field is copied into a local and then null-checked, so any network that was never
        // created is skipped without error. The calls run in a fixed order, from fallbackNetwork1
        // through fallbackNetwork15. Reordering these blocks changes which network sees the start
        // event first.
        AdMobNetwork adMobNetwork = fallbackNetwork1;
        if (adMobNetwork != null)
        {
            adMobNetwork.onStart(activity);
        }

        FacebookNetwork facebookNetwork = fallbackNetwork2;
        if (facebookNetwork != null)
        {
            facebookNetwork.onStart(activity);
        }

        MillennialMediaNetwork millennialMediaNetwork = fallbackNetwork3;
        if (millennialMediaNetwork != null)
        {
            millennialMediaNetwork.onStart(activity);
        }

        MobPartnerNetwork mobPartnerNetwork = fallbackNetwork4;
        if (mobPartnerNetwork != null)
        {
            mobPartnerNetwork.onStart(activity);
        }

        AdZerkNetwork adZerkNetwork = fallbackNetwork5;
        if (adZerkNetwork != null)
        {
            adZerkNetwork.onStart(activity);
        }

        JavascriptAdNetwork javascriptAdNetwork = fallbackNetwork6;
        if (javascriptAdNetwork != null)
        {
            javascriptAdNetwork.onStart(activity);
        }

        LeadBoltNetwork leadBoltNetwork = fallbackNetwork7;
        if (leadBoltNetwork != null)
        {
            leadBoltNetwork.onStart(activity);
        }

        AdIQuityNetwork adIQuityNetwork = fallbackNetwork8;
        if (adIQuityNetwork != null)
        {
            adIQuityNetwork.onStart(activity);
        }

        AmazonNetwork amazonNetwork = fallbackNetwork9;
        if (amazonNetwork != null)
        {
            amazonNetwork.onStart(activity);
        }

        NoOpAdNetwork noOpAdNetwork = fallbackNetwork10;
        if (noOpAdNetwork != null)
        {
            noOpAdNetwork.onStart(activity);
        }

        // EmptyAdNetwork overrides none of the lifecycle methods, so this call runs the onStart it
        // inherits from SlidingBanner.
        EmptyAdNetwork emptyAdNetwork = fallbackNetwork11;
        if (emptyAdNetwork != null)
        {
            emptyAdNetwork.onStart(activity);
        }

        NoOpAdNetworkAlt noOpAdNetworkAlt = fallbackNetwork12;
        if (noOpAdNetworkAlt != null)
        {
            noOpAdNetworkAlt.onStart(activity);
        }

        AppLovinNetwork appLovinNetwork = fallbackNetwork13;
        if (appLovinNetwork != null)
        {
            appLovinNetwork.onStart(activity);
        }

        StartAppNetwork startAppNetwork = fallbackNetwork14;
        if (startAppNetwork != null)
        {
            startAppNetwork.onStart(activity);
        }

        NoOpAdNetworkExtra noOpAdNetworkExtra = fallbackNetwork15;
        if (noOpAdNetworkExtra != null)
        {
            noOpAdNetworkExtra.onStart(activity);
        }

    }

    /**
     * Checks each fallback network handler for null without acting on it
     */
    static void checkHandlers()
    {
        // Only reads the fields into locals. No call is made and no field changes, so this method
        // leaves the manager exactly as it found it.
        if (fallbackNetwork1 != null)
        {
            AdMobNetwork adMobNetwork = fallbackNetwork1;
        }

        if (fallbackNetwork2 != null)
        {
            FacebookNetwork facebookNetwork = fallbackNetwork2;
        }

        if (fallbackNetwork3 != null)
        {
            MillennialMediaNetwork millennialMediaNetwork = fallbackNetwork3;
        }

        if (fallbackNetwork4 != null)
        {
            MobPartnerNetwork mobPartnerNetwork = fallbackNetwork4;
        }

        if (fallbackNetwork5 != null)
        {
            AdZerkNetwork adZerkNetwork = fallbackNetwork5;
        }

        if (fallbackNetwork6 != null)
        {
            JavascriptAdNetwork javascriptAdNetwork = fallbackNetwork6;
        }

        if (fallbackNetwork7 != null)
        {
            LeadBoltNetwork leadBoltNetwork = fallbackNetwork7;
        }

        if (fallbackNetwork8 != null)
        {
            AdIQuityNetwork adIQuityNetwork = fallbackNetwork8;
        }

        if (fallbackNetwork9 != null)
        {
            AmazonNetwork amazonNetwork = fallbackNetwork9;
        }

        if (fallbackNetwork10 != null)
        {
            NoOpAdNetwork noOpAdNetwork = fallbackNetwork10;
        }

        if (fallbackNetwork11 != null)
        {
            EmptyAdNetwork emptyAdNetwork = fallbackNetwork11;
        }

        if (fallbackNetwork12 != null)
        {
            NoOpAdNetworkAlt noOpAdNetworkAlt = fallbackNetwork12;
        }

        if (fallbackNetwork13 != null)
        {
            AppLovinNetwork appLovinNetwork = fallbackNetwork13;
        }

        if (fallbackNetwork14 != null)
        {
            StartAppNetwork startAppNetwork = fallbackNetwork14;
        }

        if (fallbackNetwork15 != null)
        {
            NoOpAdNetworkExtra noOpAdNetworkExtra = fallbackNetwork15;
        }

    }

    /**
     * Dispatches the resume event to all available fallback networks
     * @param activity The activity that is resuming
     */
    static void dispatchResume(Activity activity)
    {
        // Follows the same copy-then-check pattern and the same network order as dispatchStart,
        // here for resume. A network that exists gets onResume for the activity passed in.
        AdMobNetwork adMobNetwork = fallbackNetwork1;
        if (adMobNetwork != null)
        {
            adMobNetwork.onResume(activity);
        }

        FacebookNetwork facebookNetwork = fallbackNetwork2;
        if (facebookNetwork != null)
        {
            facebookNetwork.onResume(activity);
        }

        MillennialMediaNetwork millennialMediaNetwork = fallbackNetwork3;
        if (millennialMediaNetwork != null)
        {
            millennialMediaNetwork.onResume(activity);
        }

        MobPartnerNetwork mobPartnerNetwork = fallbackNetwork4;
        if (mobPartnerNetwork != null)
        {
            mobPartnerNetwork.onResume(activity);
        }

        AdZerkNetwork adZerkNetwork = fallbackNetwork5;
        if (adZerkNetwork != null)
        {
            adZerkNetwork.onResume(activity);
        }

        JavascriptAdNetwork javascriptAdNetwork = fallbackNetwork6;
        if (javascriptAdNetwork != null)
        {
            javascriptAdNetwork.onResume(activity);
        }

        LeadBoltNetwork leadBoltNetwork = fallbackNetwork7;
        if (leadBoltNetwork != null)
        {
            leadBoltNetwork.onResume(activity);
        }

        AdIQuityNetwork adIQuityNetwork = fallbackNetwork8;
        if (adIQuityNetwork != null)
        {
            adIQuityNetwork.onResume(activity);
        }

        AmazonNetwork amazonNetwork = fallbackNetwork9;
        if (amazonNetwork != null)
        {
            amazonNetwork.onResume(activity);
        }

        NoOpAdNetwork noOpAdNetwork = fallbackNetwork10;
        if (noOpAdNetwork != null)
        {
            noOpAdNetwork.onResume(activity);
        }

        // As in dispatchStart, EmptyAdNetwork uses the onResume inherited from SlidingBanner.
        EmptyAdNetwork emptyAdNetwork = fallbackNetwork11;
        if (emptyAdNetwork != null)
        {
            emptyAdNetwork.onResume(activity);
        }

        NoOpAdNetworkAlt noOpAdNetworkAlt = fallbackNetwork12;
        if (noOpAdNetworkAlt != null)
        {
            noOpAdNetworkAlt.onResume(activity);
        }

        AppLovinNetwork appLovinNetwork = fallbackNetwork13;
        if (appLovinNetwork != null)
        {
            appLovinNetwork.onResume(activity);
        }

        StartAppNetwork startAppNetwork = fallbackNetwork14;
        if (startAppNetwork != null)
        {
            startAppNetwork.onResume(activity);
        }

        NoOpAdNetworkExtra noOpAdNetworkExtra = fallbackNetwork15;
        if (noOpAdNetworkExtra != null)
        {
            noOpAdNetworkExtra.onResume(activity);
        }

    }

    /**
     * Checks each fallback network handler for null a second time without acting on it
     */
    static void validateHandlers()
    {
        // Repeats the same read-only checks as checkHandlers. It has no effect on the fields or on
        // the networks.
        if (fallbackNetwork1 != null)
        {
            AdMobNetwork adMobNetwork = fallbackNetwork1;
        }

        if (fallbackNetwork2 != null)
        {
            FacebookNetwork facebookNetwork = fallbackNetwork2;
        }

        if (fallbackNetwork3 != null)
        {
            MillennialMediaNetwork millennialMediaNetwork = fallbackNetwork3;
        }

        if (fallbackNetwork4 != null)
        {
            MobPartnerNetwork mobPartnerNetwork = fallbackNetwork4;
        }

        if (fallbackNetwork5 != null)
        {
            AdZerkNetwork adZerkNetwork = fallbackNetwork5;
        }

        if (fallbackNetwork6 != null)
        {
            JavascriptAdNetwork javascriptAdNetwork = fallbackNetwork6;
        }

        if (fallbackNetwork7 != null)
        {
            LeadBoltNetwork leadBoltNetwork = fallbackNetwork7;
        }

        if (fallbackNetwork8 != null)
        {
            AdIQuityNetwork adIQuityNetwork = fallbackNetwork8;
        }

        if (fallbackNetwork9 != null)
        {
            AmazonNetwork amazonNetwork = fallbackNetwork9;
        }

        if (fallbackNetwork10 != null)
        {
            NoOpAdNetwork noOpAdNetwork = fallbackNetwork10;
        }

        if (fallbackNetwork11 != null)
        {
            EmptyAdNetwork emptyAdNetwork = fallbackNetwork11;
        }

        if (fallbackNetwork12 != null)
        {
            NoOpAdNetworkAlt noOpAdNetworkAlt = fallbackNetwork12;
        }

        if (fallbackNetwork13 != null)
        {
            AppLovinNetwork appLovinNetwork = fallbackNetwork13;
        }

        if (fallbackNetwork14 != null)
        {
            StartAppNetwork startAppNetwork = fallbackNetwork14;
        }

        if (fallbackNetwork15 != null)
        {
            NoOpAdNetworkExtra noOpAdNetworkExtra = fallbackNetwork15;
        }

    }

    /**
     * Dispatches the destroy event to all available fallback networks
     * @param activity The activity that is being destroyed
     */
    static void dispatchDestroy(Activity activity)
    {
        // Sends onDestroy to each existing network in the same order as start and resume. The
        // fields are not cleared afterwards, so the same instances stay referenced and are reached
        // again by later dispatches.
        AdMobNetwork adMobNetwork = fallbackNetwork1;
        if (adMobNetwork != null)
        {
            adMobNetwork.onDestroy(activity);
        }

        FacebookNetwork facebookNetwork = fallbackNetwork2;
        if (facebookNetwork != null)
        {
            facebookNetwork.onDestroy(activity);
        }

        MillennialMediaNetwork millennialMediaNetwork = fallbackNetwork3;
        if (millennialMediaNetwork != null)
        {
            millennialMediaNetwork.onDestroy(activity);
        }

        MobPartnerNetwork mobPartnerNetwork = fallbackNetwork4;
        if (mobPartnerNetwork != null)
        {
            mobPartnerNetwork.onDestroy(activity);
        }

        AdZerkNetwork adZerkNetwork = fallbackNetwork5;
        if (adZerkNetwork != null)
        {
            adZerkNetwork.onDestroy(activity);
        }

        JavascriptAdNetwork javascriptAdNetwork = fallbackNetwork6;
        if (javascriptAdNetwork != null)
        {
            javascriptAdNetwork.onDestroy(activity);
        }

        LeadBoltNetwork leadBoltNetwork = fallbackNetwork7;
        if (leadBoltNetwork != null)
        {
            leadBoltNetwork.onDestroy(activity);
        }

        AdIQuityNetwork adIQuityNetwork = fallbackNetwork8;
        if (adIQuityNetwork != null)
        {
            adIQuityNetwork.onDestroy(activity);
        }

        AmazonNetwork amazonNetwork = fallbackNetwork9;
        if (amazonNetwork != null)
        {
            amazonNetwork.onDestroy(activity);
        }

        NoOpAdNetwork noOpAdNetwork = fallbackNetwork10;
        if (noOpAdNetwork != null)
        {
            noOpAdNetwork.onDestroy(activity);
        }

        // EmptyAdNetwork relies on the onDestroy inherited from SlidingBanner.
        EmptyAdNetwork emptyAdNetwork = fallbackNetwork11;
        if (emptyAdNetwork != null)
        {
            emptyAdNetwork.onDestroy(activity);
        }

        NoOpAdNetworkAlt noOpAdNetworkAlt = fallbackNetwork12;
        if (noOpAdNetworkAlt != null)
        {
            noOpAdNetworkAlt.onDestroy(activity);
        }

        AppLovinNetwork appLovinNetwork = fallbackNetwork13;
        if (appLovinNetwork != null)
        {
            appLovinNetwork.onDestroy(activity);
        }

        StartAppNetwork startAppNetwork = fallbackNetwork14;
        if (startAppNetwork != null)
        {
            startAppNetwork.onDestroy(activity);
        }

        NoOpAdNetworkExtra noOpAdNetworkExtra = fallbackNetwork15;
        if (noOpAdNetworkExtra != null)
        {
            noOpAdNetworkExtra.onDestroy(activity);
        }

    }

    /**
     * Performs no operation.
     */
    static void doNothing()
    {
        // no operation
    }

    /**
     * Both flags are compile-time false. With enabled false, every iteration of the selection loop
     * in loadNextFallback continues, so no network is ever picked.
     */
    private static final boolean enabled = false;
    private static final boolean debugMode = false;

    // Fallback network instances
    private static AdMobNetwork fallbackNetwork1;
    private static FacebookNetwork fallbackNetwork2;
    private static MillennialMediaNetwork fallbackNetwork3;
    private static MobPartnerNetwork fallbackNetwork4;
    private static AdZerkNetwork fallbackNetwork5;
    private static JavascriptAdNetwork fallbackNetwork6;
    private static LeadBoltNetwork fallbackNetwork7;
    private static AdIQuityNetwork fallbackNetwork8;
    private static AmazonNetwork fallbackNetwork9;
    private static NoOpAdNetwork fallbackNetwork10;
    private static EmptyAdNetwork fallbackNetwork11;
    private static NoOpAdNetworkAlt fallbackNetwork12;
    private static AppLovinNetwork fallbackNetwork13;
    private static StartAppNetwork fallbackNetwork14;
    private static NoOpAdNetworkExtra fallbackNetwork15;

    private static int sentinelIndex1 = -1;
    private static int sentinelIndex2 = -1;
    private static int sentinelIndex3 = -1;
    private static int sentinelIndex4 = -1;
    private static int sentinelIndex5 = -1;
    private static int sentinelIndex6 = -1;
    private static int sentinelIndex7 = 0;
    private static int sentinelIndex8 = -1;
    private static int sentinelIndex9 = -1;
    private static int sentinelIndex10 = -1;
    private static int sentinelIndex11 = -1;
    private static int sentinelIndex12 = -1;
    private static int sentinelIndex13 = -1;
    private static int sentinelIndex14 = -1;
    private static int sentinelIndex15 = -1;
    private static int sentinelIndex16 = -1;
    private static int sentinelIndex17 = -1;
    private static int sentinelIndex18 = -1;
    private static int sentinelIndex19 = -1;
    private static int sentinelIndex20 = -1;
    private static int sentinelIndex21 = -1;
    private static int sentinelIndex22 = -1;
    private static int sentinelIndex23 = -1;
    private static int sentinelIndex24 = -1;
    private static int sentinelIndex25 = -1;
    private static int sentinelIndex26 = -1;
    private static int sentinelIndex27 = -1;
    private static int sentinelIndex28 = -1;
    private static int sentinelIndex29 = -1;
    private static int sentinelIndex30 = -1;
    private static boolean fallbackActive = false;
    /**
     * Holds the Java default of 0 until the first reset or load. Every loadNextFallback call with
     * a non-null container raises it by at least one.
     */
    private static int currentFallbackIndex; // Current index in the fallback chain

    /**
     * Because enabled is false, the ternary yields 0 and Math.max(0, 9) gives 9. The loop
     * therefore never looks past index 9, whatever the current index is.
     */
    private static final int maxFallbackIndex = Math.max(enabled ? 1 : 0, 9);

    /**
     * Resets the fallback chain to the beginning.
     */
    @Override
    public final void resetFallbackIndex()
    {
        // After this reset, the next loadNextFallback searches from index 1. Index 0 itself is
        // never examined, because each search starts one past the current index.
        currentFallbackIndex = 0;
    }

    /**
     * Attempts to pick and configure the next fallback network in the chain,
     * starting after the current index.
     * 
     * @param activity The activity used to configure the banner view
     * @param adContainer The view that contains the networks' ad views
     */
    @Override
    public final void loadNextFallback(Activity activity, View adContainer)
    {
        // With a null container the method returns at once, and the index stays where it was.
        if (adContainer != null)
        {
            String indexMessage = "getNextFallbackNetwork - mCurrentFallbackIndex is: " + currentFallbackIndex;
            String chainMessage = "getNextFallbackNetwork starting from: " + (currentFallbackIndex + 1);
            
            // The advanced index is stored before the search begins, so a call that picks nothing
            // still leaves it one higher. For example, starting at 0, the first call moves it to 1
            // and the second call to 2. Once it reaches 9 or more, the loop body no longer runs at
            // all.
            int networkIndex = currentFallbackIndex + 1;
            currentFallbackIndex = networkIndex;
            SlidingBanner adNetwork = null; // Will hold the selected fallback network
            
            // Iterate through fallback networks starting from the current index + 1
            for (; networkIndex <= maxFallbackIndex; networkIndex++)
            {
                // Trace from an index of 0. The loop visits indices 1 through 9, and for each one
                // the test is true, so it continues. The loop ends with adNetwork still null.
                if (!enabled || networkIndex != -1)
                {
                    continue;
                }
                
                // Select LeadBolt as the fallback network
                currentFallbackIndex = networkIndex;
                // The LeadBolt network is created lazily, only the first time it is selected. The
                // field is static, so later selections and the lifecycle dispatches all reuse that
                // same instance.
                if (fallbackNetwork7 == null)
                {
                    fallbackNetwork7 = new LeadBoltNetwork();
                }
                adNetwork = fallbackNetwork7;
                String selectMessage = "chose LeadBolt, index: " + networkIndex;
                break;
            }
            
            // Configure and display the selected network
            if (adNetwork != null)
            {
                // The banner's config and shown fields are set before its view is looked up. They
                // stay set even if no matching view is found below.
                adNetwork.config = this; // Register this manager with the banner
                adNetwork.shown = true;
            }
            
            // The layout is looked up by the network's own layout id inside the ad container
            // passed in. A network whose getLayoutId returns 0, such as EmptyAdNetwork, depends on
            // what ViewHelper.findView returns for that id.
            if (adNetwork != null)
            {
                // Find the container view for the selected network's layout
                View container = ViewHelper.findView(adContainer, adNetwork.getLayoutId());
                // configureView runs only when a view was found; otherwise the selected network is
                // registered but its view is never configured. The boolean that configureView
                // returns is ignored here.
                if (container != null)
                {
                    adNetwork.configureView(activity, container);
                }
            }
        }
    }
}
