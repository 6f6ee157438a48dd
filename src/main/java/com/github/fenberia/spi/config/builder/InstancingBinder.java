package com.github.fenberia.spi.config.builder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * The {@code InstancingBinder} class specifies methods, which are binder for
 * building instance providing member configurations. Therefore, the
 * {@link #using(java.lang.reflect.Constructor) } or
 * {@link #using(java.lang.reflect.Method) } command allows defining a target
 * constructor/method, which is invoked to receive an instance.
 *
 * @param <T> represents the type encapsulated by the {@code TypeConfig},
 * described by this binding.
 */
public interface InstancingBinder<T> extends ConditionalBinder<T> {

	/**
	 * Defines the specific {@code Constructor<T>}, which should be used to
	 * create the encapsulated instance.
	 *
	 * @param init represents the {@code Constructor} to use for instance creation.
	 *
	 * @return the {@code ConditionalBinder} for this {@code TypeConfig} element.
	 */
	public ConditionalBinder<T> using(Constructor<T> init);

	/**
	 * Defines the specific {@code Method}, which should be used to create the
	 * encapsulated instance.
	 *
	 * @param method represents the {@code Method} to use for instance creation.
	 *
	 * @return the {@code ConditionalBinder} for this {@code TypeConfig} element.
	 */
	public ConditionalBinder<T> using(Method method);
}
