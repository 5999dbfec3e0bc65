package com.dravenix.mtmovie;

/**
 * Animation resource IDs. The resource build assigns the values, so code should refer to these
 * names rather than to numbers.
 */
public final class R$anim {
	public static final int down_in = 2130968576;
	public static final int down_out = 2130968577;
	public static final int fadein = 2130968578;
	public static final int fadeout = 2130968579;
	public static final int left_in = 2130968580;
	public static final int left_out = 2130968581;
	public static final int my_scale_action = 2130968582;
	public static final int related_down_in = 2130968583;
	public static final int related_down_out = 2130968584;
	public static final int right_in = 2130968585;
	public static final int right_out = 2130968586;
	public static final int top_in = 2130968587;
	public static final int top_out = 2130968588;
	public R$anim() {
	}

}
