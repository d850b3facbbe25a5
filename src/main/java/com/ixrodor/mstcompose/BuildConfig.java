package com.ixrodor.mstcompose;

public final class BuildConfig {}
