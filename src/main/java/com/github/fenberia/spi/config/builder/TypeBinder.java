package com.github.fenberia.spi.config.builder;

/**
 * The {@code TypeBinder} class specifies the {@code bind} command, which binds
 * an implementation to the type of this binding.
 *
 * @param <T> represents the type encapsulated by the {@code TypeConfig},
 * described by this binding.
 */
public interface TypeBinder<T> {

	/**
	 * Binds the given implementation to the type of this binding.
	 *
	 * @param implementation represents the class to instantiate for the type.
	 *
	 * @return the {@code InstancingBinder} for this binding.
	 */
	public InstancingBinder<T> bind(Class<? extends T> implementation);
}
