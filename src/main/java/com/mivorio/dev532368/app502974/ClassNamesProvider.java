/*
 * Declares a single callback that returns an array of class-name strings for a given Context.
 */
package com.mivorio.dev532368.app502974;

import android.content.Context;

public interface ClassNamesProvider
{
	public String[] getClassNamesArray(Context context);
}
