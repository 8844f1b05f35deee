// Part of the AndEngine stand-in (the engine can't be had here): the ease curves, named by the class
// names, as in EaseBackInOut. An "In" curve starts slowly, "Out" is it mirrored, "InOut" is it in
// the first half and mirrored in the second.
package org.andengine.util.modifier.ease;

abstract class BaseEase implements IEaseFunction {

	private final String mCurve = getClass().getSimpleName().replaceAll("^Ease|(InOut|Out|In)$", "");
	private final String mMode = getClass().getSimpleName().replaceAll("^Ease.*?(InOut|Out|In)?$", "$1");

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float p = pSecondsElapsed / pDuration;
		if (mMode.equals("Out")) {
			return 1 - in(1 - p);
		} else if (mMode.equals("InOut")) {
			return p < 0.5f ? in(2 * p) / 2 : 1 - in(2 - 2 * p) / 2;
		}
		return in(p);
	}

	private float in(float p) {
		switch (mCurve) {
			case "Back":
				return p * p * (2.70158f * p - 1.70158f);
			case "Bounce":
				return 1 - bounceOut(1 - p);
			case "Circular":
				return 1 - (float) Math.sqrt(1 - p * p);
			case "Cubic":
				return p * p * p;
			case "Elastic":
				return p <= 0 || p >= 1 ? p
						: -(float) (Math.pow(2, 10 * (p - 1)) * Math.sin((p - 1.075) * 2 * Math.PI / 0.3));
			case "Exponential":
				return p <= 0 ? 0 : (float) Math.pow(2, 10 * (p - 1));
			case "Quad":
				return p * p;
			case "Quart":
				return p * p * p * p;
			case "Quint":
			case "Strong":
				return p * p * p * p * p;
			case "Sine":
				return 1 - (float) Math.cos(p * Math.PI / 2);
			default:
				return p;
		}
	}

	private static float bounceOut(float p) {
		if (p < 1 / 2.75f) {
			return 7.5625f * p * p;
		} else if (p < 2 / 2.75f) {
			p -= 1.5f / 2.75f;
			return 7.5625f * p * p + 0.75f;
		} else if (p < 2.5f / 2.75f) {
			p -= 2.25f / 2.75f;
			return 7.5625f * p * p + 0.9375f;
		}
		p -= 2.625f / 2.75f;
		return 7.5625f * p * p + 0.984375f;
	}
}
