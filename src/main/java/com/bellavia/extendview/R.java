package com.bellavia.extendview;

public final class R {
    public static final class attr {
        public static final int container_id = 2130968704;
        public static final int view_group_layout = 2130969189;
    }

    public static final class string {
        public static final int app_name = 2131755135;
    }

    public static final class styleable {
        public static final int[] ExtendView = new int[]{R.attr.container_id, R.attr.view_group_layout};
        public static final int ExtendView_container_id = 0;
        public static final int ExtendView_view_group_layout = 1;
    }
}
