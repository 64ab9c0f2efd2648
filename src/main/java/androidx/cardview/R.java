package androidx.cardview;

public final class R {

	public static final class attr {
		public static final int cardBackgroundColor = 0x7f03006c;
		// cardCornerRadius	卡片的圆角半径 	dp
		public static final int cardCornerRadius = 0x7f03006d;
		//  cardElevation	显示卡片的z轴的高度 	单位dp
		public static final int cardElevation = 0x7f03006e;
		//cardMaxElevation	卡片的最大的高度 	单位dp
		public static final int cardMaxElevation = 0x7f03006f;
		public static final int cardPreventCornerOverlap = 0x7f030070;
		//使用兼容填充
		public static final int cardUseCompatPadding = 0x7f030071;
		public static final int cardViewStyle = 0x7f030072;
		public static final int contentPadding = 0x7f0300b7;
		//单独设置卡片弹层的底部padding
		public static final int contentPaddingBottom = 0x7f0300b8;
		// 	单独设置卡片弹层的左边padding
		public static final int contentPaddingLeft = 0x7f0300b9;
		// 	单独设置卡片弹层的右边padding
		public static final int contentPaddingRight = 0x7f0300ba;
		// 	单独设置卡片弹层的顶部padding
		public static final int contentPaddingTop = 0x7f0300bb;
	}
	//卡片弹层使用的颜色值
	public static final class color {
		public static final int cardview_dark_background = 0x7f05002f;
		public static final int cardview_light_background = 0x7f050030;
		public static final int cardview_shadow_end_color = 0x7f050031;
		public static final int cardview_shadow_start_color = 0x7f050032;
	}
	//卡片弹层使用的单位dimension 值
	public static final class dimen {
		public static final int cardview_compat_inset_shadow = 0x7f060057;
		public static final int cardview_default_elevation = 0x7f060058;
		public static final int cardview_default_radius = 0x7f060059;
	}
	//卡片弹层使用的一些样式
	public static final class style {
		public static final int Base_CardView = 0x7f11001a;
		public static final int CardView = 0x7f1100fa;
		public static final int CardView_Dark = 0x7f1100fb;
		public static final int CardView_Light = 0x7f1100fc;
	}
	//卡片的一些样式
	public static final class styleable {
		public static final int[] CardView ;
		public static final int CardView_android_minHeight = 1;
		public static final int CardView_android_minWidth = 0;
		public static final int CardView_cardBackgroundColor = 2;
		public static final int CardView_cardCornerRadius = 3;
		public static final int CardView_cardElevation = 4;
		public static final int CardView_cardMaxElevation = 5;
		public static final int CardView_cardPreventCornerOverlap = 6;
		public static final int CardView_cardUseCompatPadding = 7;
		public static final int CardView_contentPadding = 8;
		public static final int CardView_contentPaddingBottom = 9;
		public static final int CardView_contentPaddingLeft = 10;
		public static final int CardView_contentPaddingRight = 11;
		public static final int CardView_contentPaddingTop = 12;


static {CardView = new int[]{0x0101013f, 0x01010140, 
							attr.cardBackgroundColor, attr.cardCornerRadius,
							attr.cardElevation, attr.cardMaxElevation,
							attr.cardPreventCornerOverlap,  
							attr.cardUseCompatPadding, 
							attr.contentPadding,
							attr.contentPaddingBottom, attr.contentPaddingLeft,
							attr.contentPaddingRight, attr.contentPaddingTop};
}
	}

}
