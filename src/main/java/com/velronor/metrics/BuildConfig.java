package com.velronor.metrics;

public final class BuildConfig {
}
