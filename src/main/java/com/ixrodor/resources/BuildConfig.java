package com.ixrodor.resources;

public final class BuildConfig {}
