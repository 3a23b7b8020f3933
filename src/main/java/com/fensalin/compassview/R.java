package com.fensalin.compassview;

public final class R {
    public static final class attr {
        public static final int backgroundColor = 0x7f0100cc;
        public static final int degrees = 0x7f0100d2;
        public static final int lineColor = 0x7f0100cf;
        public static final int markerColor = 0x7f0100ce;
        public static final int rangeDegrees = 0x7f0100d3;
        public static final int showMarker = 0x7f0100cd;
        public static final int textColor = 0x7f0100d0;
        public static final int textSize = 0x7f0100d1;
    }
    
    public static final class string {
        public static final int library_name = 0x7f060059;

        public static final int compass_east = 0x7f060035;
        public static final int compass_north = 0x7f060036;
        public static final int compass_south = 0x7f060037;
        public static final int compass_west = 0x7f060038;

        public static final int out_index_degrees = 0x7f06005d;
        public static final int out_index_range_degrees = 0x7f06005e;
    }

    public static final class styleable {
        public static final int[] CompassView = new int[] {
            0x7f0100cc, 0x7f0100cd, 0x7f0100ce, 0x7f0100cf,
            0x7f0100d0, 0x7f0100d1, 0x7f0100d2, 0x7f0100d3
        };

        public static final int CompassView_backgroundColor = 0;
        public static final int CompassView_showMarker = 1;
        public static final int CompassView_markerColor = 2;
        public static final int CompassView_lineColor = 3;
        public static final int CompassView_textColor = 4;
        public static final int CompassView_textSize = 5;
        public static final int CompassView_degrees = 6;
        public static final int CompassView_rangeDegrees = 7;
    }

}
