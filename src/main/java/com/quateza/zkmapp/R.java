package com.quateza.zkmapp;

public final class R {
	public static final class attr {
	}
	public static final class color {
		public static final int tabDark=0x7f040001;
		public static final int tabMedium=0x7f040000;
		public static final int tabTransparent=0x7f040002;
	}
	public static final class dimen {
		public static final int corner_radius=0x7f050000;
		public static final int tab_space=0x7f050002;
		public static final int tab_space_bottom_line=0x7f050004;
		public static final int tab_space_plus1=0x7f050003;
		public static final int tab_space_top=0x7f050001;
		public static final int tab_space_unselected_top=0x7f050005;
	}
	public static final class drawable {
		public static final int appicon=0x7f020000;
		public static final int audiovideo_normal=0x7f020001;
		public static final int audiovideo_selected=0x7f020002;
		public static final int background=0x7f020003;
		public static final int icon=0x7f020004;
		public static final int info_normal=0x7f020005;
		public static final int info_normal_=0x7f020006;
		public static final int info_selected=0x7f020007;
		public static final int mediation_normal=0x7f020008;
		public static final int mediation_selected=0x7f020009;
		public static final int start_normal=0x7f02000a;
		public static final int start_selected=0x7f02000b;
		public static final int tab_audiovideo=0x7f02000c;
		public static final int tab_focus=0x7f02000d;
		public static final int tab_indicator=0x7f02000e;
		public static final int tab_info=0x7f02000f;
		public static final int tab_mediation=0x7f020010;
		public static final int tab_press=0x7f020011;
		public static final int tab_selected=0x7f020012;
		public static final int tab_start=0x7f020013;
		public static final int tab_unselected=0x7f020014;
	}
	public static final class layout {
		public static final int tab_indicator=0x7f030000;
		public static final int titanium_tabgroup=0x7f030001;
	}
	public static final class string {
		public static final int info=0x7f060003;
		public static final int info_image=0x7f060007;
		public static final int mediation=0x7f060001;
		public static final int mediation_image=0x7f060005;
		public static final int multimedia=0x7f060002;
		public static final int multimedia_image=0x7f060006;
		public static final int start=0x7f060000;
		public static final int start_image=0x7f060004;
	}
	public static final class style {
		public static final int Theme_Titanium=0x7f070000;
	}
}
