package com.github.fenberia.spi.config.builder;

import com.github.fenberia.spi.TypeConfig;

/**
 * The {@code Binder} class specifies methods for finalizing {@code TypeConfig}
 * building. It is used to finalize the creation of a {@code TypeConfig}, by
 * calling the {@link #build()} method.
 *
 * @param <T> represents the type encapsulated by the {@code TypeConfig},
 * described by this binding.
 */
public interface Binder<T> {

	/**
	 * Finalize all settings and build a new {@code TypeConfig}.
	 *
	 * @return a new {@code TypeConfig} object, describing the provided bindings
	 * in a {@code TypeConfig}.
	 */
	public abstract TypeConfig build();
}
