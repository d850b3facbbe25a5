package com.ixrodor.utils;

public final class BuildConfig {}
