package com.bytedance.tools;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, but kotlin.collections.z (the tools' helper, named so by R8) loads inside
 * the Android sandbox too: Robolectric leaves every kotlin.* class to the JVM's loader, where z
 * would reach unshadowed Android classes. The test class path holds no Kotlin library.
 */
public class ToolsRunner extends RobolectricTestRunner {
    public ToolsRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder builder = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        builder.packagesToNotAcquire.remove("kotlin.");
        return builder.build();
    }
}
