package com.example.lib_cache;

public final class R {
    private R(){}

    public static final class attr{
        public static final int cn_background_color = 0x7f0400e3;
        public static final int cn_border_color = 0x7f0400e4;
        public static final int cn_border_width = 0x7f0400e5;

        private attr() {
        }
    }

    public static final class string{
        public static final int app_name = 0x7f110048;
        private string(){}
    }

    public static final class styleable{
        public static final int[] CircleNetworkImageView = { attr.cn_background_color, attr.cn_border_color, attr.cn_border_width};
        public static final int CircleNetworkImageView_cn_background_color = 0;
        public static final int CircleNetworkImageView_cn_border_color = 1;
        public static final int CircleNetworkImageView_cn_border_width = 2;

        private styleable() {
        }
    }
}
