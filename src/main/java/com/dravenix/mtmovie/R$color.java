package com.dravenix.mtmovie;

/**
 * Color resource IDs. The resource build assigns the values, and they can change whenever color
 * resources are added or removed.
 */
public final class R$color {
	public static final int black = 2131034115;
	public static final int blue_text = 2131034121;
	public static final int gray = 2131034113;
	public static final int map_text = 2131034123;
	public static final int nick = 2131034122;
	public static final int price_color = 2131034118;
	public static final int seat_number = 2131034119;
	public static final int tel = 2131034120;
	public static final int text_gray = 2131034116;
	public static final int text_white = 2131034117;
	public static final int transparent = 2131034112;
	public static final int transparent_color = 2131034124;
	public static final int white = 2131034114;
	public R$color() {
	}

}
