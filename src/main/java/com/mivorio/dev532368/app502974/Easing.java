/*
 * Cubic ease-out from 0 to maxValue over duration. For example, at half the duration (0.5-1)^3+1 =
 * 0.875, which gives 87.5 of 100.
 */
package com.mivorio.dev532368.app502974;

public final class Easing {

	public static float easeOutCubic(float time, float maxValue, float duration) {
		float timeFraction = time / duration;
		float startValue = 0;
		float val = ((timeFraction - 1)
				* (timeFraction - 1)
				* (timeFraction - 1)
				+ 1);
		float change = maxValue - startValue;
		val = change * val;
		val += startValue;
		return val;
	}
}
