/*
 * Chooses which banner network fills an ad slot and passes Activity lifecycle events on to
 * whichever networks have been created. pickNetwork draws a number from 0 to 99 and compares it
 * with cumulative cut-offs built from per-network percentages. loadNextFallback steps through
 * numbered slots each time a caller asks for the next candidate. All state is static and shared by
 * every instance, so the fallback position and the cut-offs carry over between instances; the
 * instance itself is only stored on the chosen network as its config. Networks are created lazily
 * by the two getters and then stay, receiving the created, resumed and paused calls. A successful
 * pickNetwork resets the fallback position to 0, as resetFallbackIndex does, so the next
 * loadNextFallback starts at slot 1.
 */
package com.mivorio.dev532368.app502974;

import android.app.Activity;
import android.view.View;

import java.util.Random;

public final class AdManager2 implements AdService {

    /**
     * While false, pickNetwork rebuilds every cut-off from the percentages before drawing;
     * resetCutOffs sets it back to false.
     */
    private static boolean cutOffsInitialized;
    private static final boolean leadBoltEnabled;
    private static final boolean adsEnabled;
    /**
     * When true, AdMob is left out of the count, the even split, the cut-offs and fallback slot 1;
     * resetCutOffs clears it.
     */
    private static boolean adMobBlocked;
    /**
     * Last fallback slot tried by loadNextFallback; 0 means none yet, so the next call starts at
     * slot 1.
     */
    private static int currentFallbackIndex;
    private static AdMobNetwork adMobNetwork;
    private static FacebookNetwork facebookNetwork;
    private static MillennialMediaNetwork millennialMediaNetwork;
    private static MobPartnerNetwork mobPartnerNetwork;
    private static AdZerkNetwork adZerkNetwork;
    private static JavascriptAdNetwork javascriptAdNetwork;
    private static LeadBoltNetwork leadBoltNetwork;
    private static AdIQuityNetwork adIQuityNetwork;
    private static AmazonNetwork amazonNetwork;
    private static NoOpAdNetwork noOpNetworkA;
    private static SamsungAdHubNetwork samsungAdHubNetwork;
    private static NoOpAdNetworkAlt noOpNetworkB;
    private static AppLovinNetwork appLovinNetwork;
    private static StartAppNetwork startAppNetwork;
    private static NoOpAdNetworkExtra noOpNetworkC;
    /**
     * Highest slot loadNextFallback will scan; past it the scan yields no network.
     */
    private static final int maxFallbackIndex;
    /**
     * Share of the 0 to 99 draw per network; pickNetwork reads and may rewrite only the AdMob and
     * LeadBolt entries.
     */
    private static int adMobPercentage;
    private static int facebookPercentage;
    private static int millennialMediaPercentage;
    private static int mobPartnerPercentage;
    private static int adZerkPercentage;
    private static int javascriptAdPercentage;
    private static int staticAdPercentage;
    private static int leadBoltPercentage;
    private static int adIQuityPercentage;
    private static int amazonPercentage;
    private static int samsungAdHubPercentage;
    private static int appLovinPercentage;
    private static int startAppPercentage;
    private static int airpushPercentage;
    private static int airpush360Percentage;
    /**
     * Cumulative exclusive upper bounds for the 0 to 99 draw; -1 lies below every draw.
     */
    private static int adMobCutOff;
    private static int facebookCutOff;
    private static int millennialMediaCutOff;
    private static int mobPartnerCutOff;
    private static int adZerkCutOff;
    private static int javascriptAdCutOff;
    private static int leadBoltCutOff;
    private static int adIQuityCutOff;
    private static int amazonCutOff;
    private static int samsungAdHubCutOff;
    private static int appLovinCutOff;
    private static int startAppCutOff;
    private static int airpushCutOff;
    private static int airpush360CutOff;
    private static int staticAdCutOff;

    /**
     * Passes the Activity to each network already created, in a fixed order, via
     * onActivityAttached; a network still null is skipped, so one created later does not get this
     * call for the current Activity.
     */
    static void onActivityCreated(Activity activity) {
        if (adMobNetwork != null) {
            adMobNetwork.onActivityAttached(activity);
        }
        if (facebookNetwork != null) {
            facebookNetwork.onActivityAttached(activity);
        }
        if (millennialMediaNetwork != null) {
            millennialMediaNetwork.onActivityAttached(activity);
        }
        if (mobPartnerNetwork != null) {
            mobPartnerNetwork.onActivityAttached(activity);
        }
        if (adZerkNetwork != null) {
            adZerkNetwork.onActivityAttached(activity);
        }
        if (javascriptAdNetwork != null) {
            javascriptAdNetwork.onActivityAttached(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onActivityAttached(activity);
        }
        if (adIQuityNetwork != null) {
            adIQuityNetwork.onActivityAttached(activity);
        }
        if (amazonNetwork != null) {
            amazonNetwork.onActivityAttached(activity);
        }
        if (noOpNetworkA != null) {
            noOpNetworkA.onActivityAttached(activity);
        }
        if (samsungAdHubNetwork != null) {
            samsungAdHubNetwork.onActivityAttached(activity);
        }
        if (noOpNetworkB != null) {
            noOpNetworkB.onActivityAttached(activity);
        }
        if (appLovinNetwork != null) {
            appLovinNetwork.onActivityAttached(activity);
        }
        if (startAppNetwork != null) {
            startAppNetwork.onActivityAttached(activity);
        }
        if (noOpNetworkC != null) {
            noOpNetworkC.onActivityAttached(activity);
        }
    }

    /**
     * Only when AdMob was blocked does it clear every cut-off to -1 and mark them uninitialized,
     * so the next pickNetwork rebuilds them with AdMob back in; the percentages are kept, and
     * adMobBlocked is cleared either way.
     */
    static void resetCutOffs() {
        if (adMobBlocked) {
            cutOffsInitialized = false;
            adMobCutOff = -1;
            facebookCutOff = -1;
            millennialMediaCutOff = -1;
            mobPartnerCutOff = -1;
            adZerkCutOff = -1;
            javascriptAdCutOff = -1;
            leadBoltCutOff = -1;
            adIQuityCutOff = -1;
            amazonCutOff = -1;
            samsungAdHubCutOff = -1;
            appLovinCutOff = -1;
            startAppCutOff = -1;
            airpushCutOff = -1;
            airpush360CutOff = -1;
            staticAdCutOff = -1;
        }
        adMobBlocked = false;
    }

    /**
     * Resume counterpart of onActivityCreated, with the same network order and the same skipping
     * of networks not yet created.
     */
    static void onActivityResumed(Activity activity) {
        if (adMobNetwork != null) {
            adMobNetwork.onActivityResumed(activity);
        }
        if (facebookNetwork != null) {
            facebookNetwork.onActivityResumed(activity);
        }
        if (millennialMediaNetwork != null) {
            millennialMediaNetwork.onActivityResumed(activity);
        }
        if (mobPartnerNetwork != null) {
            mobPartnerNetwork.onActivityResumed(activity);
        }
        if (adZerkNetwork != null) {
            adZerkNetwork.onActivityResumed(activity);
        }
        if (javascriptAdNetwork != null) {
            javascriptAdNetwork.onActivityResumed(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onActivityResumed(activity);
        }
        if (adIQuityNetwork != null) {
            adIQuityNetwork.onActivityResumed(activity);
        }
        if (amazonNetwork != null) {
            amazonNetwork.onActivityResumed(activity);
        }
        if (noOpNetworkA != null) {
            noOpNetworkA.onActivityResumed(activity);
        }
        if (samsungAdHubNetwork != null) {
            samsungAdHubNetwork.onActivityResumed(activity);
        }
        if (noOpNetworkB != null) {
            noOpNetworkB.onActivityResumed(activity);
        }
        if (appLovinNetwork != null) {
            appLovinNetwork.onActivityResumed(activity);
        }
        if (startAppNetwork != null) {
            startAppNetwork.onActivityResumed(activity);
        }
        if (noOpNetworkC != null) {
            noOpNetworkC.onActivityResumed(activity);
        }
    }

    /**
     * Pause counterpart, with the same order and null skipping as the resume path.
     */
    static void onActivityPaused(Activity activity) {
        if (adMobNetwork != null) {
            adMobNetwork.onActivityPaused(activity);
        }
        if (facebookNetwork != null) {
            facebookNetwork.onActivityPaused(activity);
        }
        if (millennialMediaNetwork != null) {
            millennialMediaNetwork.onActivityPaused(activity);
        }
        if (mobPartnerNetwork != null) {
            mobPartnerNetwork.onActivityPaused(activity);
        }
        if (adZerkNetwork != null) {
            adZerkNetwork.onActivityPaused(activity);
        }
        if (javascriptAdNetwork != null) {
            javascriptAdNetwork.onActivityPaused(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onActivityPaused(activity);
        }
        if (adIQuityNetwork != null) {
            adIQuityNetwork.onActivityPaused(activity);
        }
        if (amazonNetwork != null) {
            amazonNetwork.onActivityPaused(activity);
        }
        if (noOpNetworkA != null) {
            noOpNetworkA.onActivityPaused(activity);
        }
        if (samsungAdHubNetwork != null) {
            samsungAdHubNetwork.onActivityPaused(activity);
        }
        if (noOpNetworkB != null) {
            noOpNetworkB.onActivityPaused(activity);
        }
        if (appLovinNetwork != null) {
            appLovinNetwork.onActivityPaused(activity);
        }
        if (startAppNetwork != null) {
            startAppNetwork.onActivityPaused(activity);
        }
        if (noOpNetworkC != null) {
            noOpNetworkC.onActivityPaused(activity);
        }
    }

    static void verifyNetworkRefs() {
        if (adMobNetwork != null) {
            adMobNetwork = adMobNetwork;
        }
        if (facebookNetwork != null) {
            facebookNetwork = facebookNetwork;
        }
        if (millennialMediaNetwork != null) {
            millennialMediaNetwork = millennialMediaNetwork;
        }
        if (mobPartnerNetwork != null) {
            mobPartnerNetwork = mobPartnerNetwork;
        }
        if (adZerkNetwork != null) {
            adZerkNetwork = adZerkNetwork;
        }
        if (javascriptAdNetwork != null) {
            javascriptAdNetwork = javascriptAdNetwork;
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork = leadBoltNetwork;
        }
        if (adIQuityNetwork != null) {
            adIQuityNetwork = adIQuityNetwork;
        }
        if (amazonNetwork != null) {
            amazonNetwork = amazonNetwork;
        }
        if (noOpNetworkA != null) {
            noOpNetworkA = noOpNetworkA;
        }
        if (samsungAdHubNetwork != null) {
            samsungAdHubNetwork = samsungAdHubNetwork;
        }
        if (noOpNetworkB != null) {
            noOpNetworkB = noOpNetworkB;
        }
        if (appLovinNetwork != null) {
            appLovinNetwork = appLovinNetwork;
        }
        if (startAppNetwork != null) {
            startAppNetwork = startAppNetwork;
        }
        if (noOpNetworkC != null) {
            noOpNetworkC = noOpNetworkC;
        }
    }

    static void verifyNetworkRefsCopy() {
        if (adMobNetwork != null) {
            adMobNetwork = adMobNetwork;
        }
        if (facebookNetwork != null) {
            facebookNetwork = facebookNetwork;
        }
        if (millennialMediaNetwork != null) {
            millennialMediaNetwork = millennialMediaNetwork;
        }
        if (mobPartnerNetwork != null) {
            mobPartnerNetwork = mobPartnerNetwork;
        }
        if (adZerkNetwork != null) {
            adZerkNetwork = adZerkNetwork;
        }
        if (javascriptAdNetwork != null) {
            javascriptAdNetwork = javascriptAdNetwork;
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork = leadBoltNetwork;
        }
        if (adIQuityNetwork != null) {
            adIQuityNetwork = adIQuityNetwork;
        }
        if (amazonNetwork != null) {
            amazonNetwork = amazonNetwork;
        }
        if (noOpNetworkA != null) {
            noOpNetworkA = noOpNetworkA;
        }
        if (samsungAdHubNetwork != null) {
            samsungAdHubNetwork = samsungAdHubNetwork;
        }
        if (noOpNetworkB != null) {
            noOpNetworkB = noOpNetworkB;
        }
        if (appLovinNetwork != null) {
            appLovinNetwork = appLovinNetwork;
        }
        if (startAppNetwork != null) {
            startAppNetwork = startAppNetwork;
        }
        if (noOpNetworkC != null) {
            noOpNetworkC = noOpNetworkC;
        }
    }

    static void noOpHook() {
    }

    /**
     * The count is 1 when AdMob is not blocked, plus 1 when leadBoltEnabled. With leadBoltEnabled false it
     * is at most 1.
     */
    private static int countEnabledNetworks() {
        // Called from the static block to fix maxFallbackIndex and from pickNetwork to size the
        // even split; a result of 0 makes pickNetwork skip the split and return null.
        int count = 0;
        if (!adMobBlocked) {
            count = 1;
        }
        if (leadBoltEnabled) {
            count++;
        }
        return count;
    }

    private static SlidingBanner getAdMobNetwork() {
        // Created on first request and then reused; once non-null it also receives the lifecycle
        // calls above.
        if (adMobNetwork == null) {
            adMobNetwork = new AdMobNetwork();
        }
        return adMobNetwork;
    }

    private static SlidingBanner getLeadBoltNetwork() {
        // Same lazy creation as getAdMobNetwork; both callers reach it only when leadBoltEnabled
        // is true.
        if (leadBoltNetwork == null) {
            leadBoltNetwork = new LeadBoltNetwork();
        }
        return leadBoltNetwork;
    }

    @Override
    public final void resetFallbackIndex() {
        // The next loadNextFallback then starts again at slot 1, which is AdMob when AdMob is not
        // blocked.
        currentFallbackIndex = 0;
    }

    @Override
    public final void loadNextFallback(Activity activity, View adContainer) {
        // A null container does nothing at all, not even advancing the slot.
        if (adContainer != null) {
            SlidingBanner network;
            // Advances past the last slot tried and scans upward: slot 1 is AdMob, slot 5 is
            // LeadBolt, and any other slot is skipped. Trace with AdMob allowed and LeadBolt off:
            // after a reset the first call picks slot 1. The next call starts at 2, skips through
            // 9, reaches 10, which is above maxFallbackIndex, and ends with no network, leaving
            // currentFallbackIndex at 2. Each further call also finds nothing until a reset.
            int i = currentFallbackIndex + 1;
            currentFallbackIndex = i;
            do {
                if (i > maxFallbackIndex) {
                    network = null;
                    break;
                }
                if (!adMobBlocked && i == 1) {
                    // Records the slot actually used, since i may have advanced past where the
                    // scan began.
                    currentFallbackIndex = i;
                    network = getAdMobNetwork();
                    break;
                } else if (leadBoltEnabled && i == 5) {
                    currentFallbackIndex = i;
                    network = getLeadBoltNetwork();
                    break;
                } else {
                    i++;
                }
            } while (true);
            if (network != null) {
                // Binds the network to this manager and marks it not yet shown before its view is
                // set up.
                network.config = this;
                network.shown = false;
            }
            if (network != null) {
                // Looks up the network's own layout ID inside the container; if that view is
                // absent the network stays chosen but unconfigured, and configureView's result is
                // ignored.
                View adView = ViewHelper.findView(adContainer, network.getLayoutId());
                if (adView != null) {
                    network.configureView(activity, adView);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Draws a number from 0 to 99 and picks the first network whose cut-off is above it. Returns
     * null when adsEnabled is false or the draw is not below any cut-off.
     */
    public final SlidingBanner pickNetwork() {
        SlidingBanner network = null;
        if (adsEnabled) {
            // nextInt(100) yields 0 to 99, so a cut-off of 100 always matches and one of 0 or -1
            // never does.
            int rand = new Random().nextInt(100);
            int numNetworks = countEnabledNetworks();
            int totalPercentage = 0;
            // Sums the configured shares of the enabled networks only.
            if (!adMobBlocked) {
                totalPercentage = adMobPercentage;
            }
            if (leadBoltEnabled) {
                totalPercentage += leadBoltPercentage;
            }

            // Split 100% evenly across enabled networks when the configured shares don't add up
            if (totalPercentage != 100 && numNetworks > 0) {
                // Any remainder goes to AdMob when it is enabled and is then zeroed, so LeadBolt
                // gets the bare share. With the initial -1 percentages and only AdMob enabled, the
                // total is -1, the split runs and AdMob gets 100 + 0 = 100; with both enabled each
                // would get 50.
                int remainder = 100 % numNetworks;
                int evenShare = numNetworks == 1 ? 100 : 100 / numNetworks;
                if (!adMobBlocked) {
                    adMobPercentage = evenShare + remainder;
                    remainder = 0;
                }
                if (leadBoltEnabled) {
                    leadBoltPercentage = evenShare + remainder;
                }
            }
            // Cut-offs are cumulative: AdMob's is its own share and LeadBolt's adds its share on
            // top. With shares of 60 and 40, a draw of 59 picks AdMob and a draw of 60 picks
            // LeadBolt. When AdMob is blocked, LeadBolt's cut-off is just its own share.
            if (!cutOffsInitialized) {
                totalPercentage = 0;
                if (!adMobBlocked) {
                    adMobCutOff = adMobPercentage;
                    totalPercentage = adMobPercentage;
                }
                if (leadBoltEnabled) {
                    totalPercentage += leadBoltPercentage;
                    leadBoltCutOff = totalPercentage;
                }
            }
            // Checked in cut-off order, so AdMob wins any draw below its cut-off; with AdMob alone
            // at 100, every draw picks it.
            if (!adMobBlocked && rand < adMobCutOff) {
                network = getAdMobNetwork();
            } else if (leadBoltEnabled && rand < leadBoltCutOff) {
                network = getLeadBoltNetwork();
            }
            if (network != null) {
                network.config = this;
                network.shown = false;
                // A fresh pick restarts the fallback sequence, so the next loadNextFallback tries
                // slot 1.
                currentFallbackIndex = 0;
            }
        }
        return network;
    }

    static {
        // leadBoltEnabled and adMobBlocked are set before maxFallbackIndex because
        // countEnabledNetworks reads both.
        leadBoltEnabled = false;
        adsEnabled = true;
        cutOffsInitialized = false;
        adMobBlocked = false;
        currentFallbackIndex = 0;
        adMobNetwork = null;
        facebookNetwork = null;
        millennialMediaNetwork = null;
        mobPartnerNetwork = null;
        adZerkNetwork = null;
        javascriptAdNetwork = null;
        leadBoltNetwork = null;
        adIQuityNetwork = null;
        amazonNetwork = null;
        noOpNetworkA = null;
        samsungAdHubNetwork = null;
        noOpNetworkB = null;
        appLovinNetwork = null;
        startAppNetwork = null;
        noOpNetworkC = null;
        // With AdMob counted and LeadBolt off this is max(1, 9) = 9, so fallback scans stop after
        // slot 9.
        maxFallbackIndex = Math.max(countEnabledNetworks(), 9);
        // -1 keeps the AdMob and LeadBolt total away from 100, so the first pickNetwork with any
        // network enabled replaces these two with the even split.
        adMobPercentage = -1;
        facebookPercentage = -1;
        millennialMediaPercentage = -1;
        mobPartnerPercentage = -1;
        adZerkPercentage = -1;
        javascriptAdPercentage = -1;
        staticAdPercentage = -1;
        leadBoltPercentage = -1;
        adIQuityPercentage = -1;
        amazonPercentage = -1;
        samsungAdHubPercentage = -1;
        appLovinPercentage = -1;
        startAppPercentage = -1;
        airpushPercentage = -1;
        airpush360Percentage = -1;
        // Cut-offs start at -1, below every possible draw; pickNetwork rebuilds them before
        // drawing while cutOffsInitialized is false.
        adMobCutOff = -1;
        facebookCutOff = -1;
        millennialMediaCutOff = -1;
        mobPartnerCutOff = -1;
        adZerkCutOff = -1;
        javascriptAdCutOff = -1;
        leadBoltCutOff = -1;
        adIQuityCutOff = -1;
        amazonCutOff = -1;
        samsungAdHubCutOff = -1;
        appLovinCutOff = -1;
        startAppCutOff = -1;
        airpushCutOff = -1;
        airpush360CutOff = -1;
        staticAdCutOff = -1;
    }
}
