package me.dm7.barcodescanner.zbar;

public final class R {
    public static final class layout {
        public static final int merge_camera_preview_view_finder = 2131427651;
    }

    public static final class integer {
        public static final int viewfinder_border_length = 2131361806;
        public static final int viewfinder_border_width = 2131361807;
    }

    public static final class id {
        public static final int camera_preview = 2131296475;
        public static final int view_finder_view = 2131297424;
    }

    public static final class color {
        public static final int viewfinder_border = 2131099859;
        public static final int viewfinder_laser = 2131099860;
        public static final int viewfinder_mask = 2131099861;
    }
}
