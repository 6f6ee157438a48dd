package com.github.fenberia.spi.config.builder;

/**
 * Starts the fluent chain; build() is callable even before any instance().
 */
public interface InitialBinder<T> extends Binder<T> {

	/**
	 * Starts a binding for the given type.
	 *
	 * @param superClass represents the type to bind.
	 *
	 * @return the {@code TypeBinder} for the given type.
	 */
	public <V> TypeBinder<V> instance(Class<V> superClass);
}
