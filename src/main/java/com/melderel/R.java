package com.melderel;

public final class R {

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class font {
    }

    public static final class mipmap {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class xml {
    }

    public static final class anim {
    }

    public static final class bool {
    }

    public static final class integer {
    }

    public static final class animator {
    }

    public static final class interpolator {
    }

    public static final class array {
    }

    public static final class id {
    }

    public static final class layout {
    }

    public static final class plurals {
    }

    public static final class styleable {

        public static final int[] singleAttributeIds = {2130968777};

        public static final int[] pairAttributeIds = {2130969310, 2130969922};

        public static final int[] attributeIds = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968995, 2130968996, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969104, 2130969105, 2130969111, 2130969211, 2130969212, 2130969213, 2130969214, 2130969224, 2130969225, 2130969226, 2130969227, 2130969430, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969670, 2130969671, 2130969672, 2130969699, 2130969700, 2130969701, 2130969766, 2130969774, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969871, 2130969872, 2130969873};

    }
}
