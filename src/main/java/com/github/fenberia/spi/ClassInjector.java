package com.github.fenberia.spi;

/**
 * The {@code ClassInjector} asks a {@code TypeConfig} for instances and is
 * handed on to each {@code BindingCondition}.
 */
public interface ClassInjector {
}
