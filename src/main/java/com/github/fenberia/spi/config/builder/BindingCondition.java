package com.github.fenberia.spi.config.builder;

import com.github.fenberia.spi.ClassInjector;

import java.lang.annotation.Annotation;
import java.util.Map;

/**
 * The {@code BindingCondition} is used to define binding constraints within a
 * {@code TypeBinding} in a fluent way.
 * <p>
 * {@code BindingCondition}s may also be lambda expressions.
 *
 * @param <T> represents the type of classes this condition is designed for.
 */
public interface BindingCondition<T> {

	/**
	 * Checks if the condition is fulfilled for the provided parameter, or
	 * whether the binding should be skipped.
	 *
	 * @param injector represents the initiating {@code ClassInjector}.
	 * @param type represents the {@code Class}, for which to {@code bind} an
	 * implementation.
	 * @param qualifiedBindings represents the {@code Bindings map}.
	 * @param qualifier represents the {@code Annotation}/qualifier of the
	 * current binding.
	 * @param classLoader represents the effective <code>ClassLoader</code>, used
	 * during initialization.
	 *
	 * @return <code>true</code> if the condition is fulfilled,
	 * <code>false</code> if not.
	 */
	public abstract boolean fulfilled(ClassInjector injector, Class<T> type, Map<String, Class<? extends T>[]> qualifiedBindings, Annotation qualifier, ClassLoader classLoader);
}
