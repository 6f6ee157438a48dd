package com.github.fenberia.spi;

import java.lang.annotation.Annotation;
import java.util.Map;

/**
 * The {@code TypeConfig} describes the bindings of types to implementations
 * and creates their instances.
 */
public interface TypeConfig {

	/**
	 * Creates a new instance of the given type, from the first binding of that
	 * type whose {@code BindingCondition} is fulfilled by these arguments.
	 *
	 * @param <T> represents the requested type.
	 * @param injector represents the initiating {@code ClassInjector}.
	 * @param type represents the {@code Class} to create an instance for.
	 * @param qualifiedBindings represents the {@code Bindings map}.
	 * @param qualifier represents the {@code Annotation}/qualifier of the
	 * current binding.
	 * @param classLoader represents the effective {@code ClassLoader}.
	 *
	 * @return a new instance of {@code type}, or {@code null} if no binding
	 * applies.
	 *
	 * @throws ReflectiveOperationException if the instance can't be created.
	 */
	public abstract <T> T getInstance(ClassInjector injector, Class<T> type, Map<String, Class<? extends T>[]> qualifiedBindings, Annotation qualifier, ClassLoader classLoader) throws ReflectiveOperationException;
}
