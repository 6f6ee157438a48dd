/*
 * Collects bindings of a requested type to an implementation through a fluent chain of calls, and
 * serves as the TypeConfig that builds instances from those bindings. A call to instance sets the
 * current type, and each bind then appends a Binding for that type and makes it the latest. The
 * calls using, when, and, or and xor change only that latest binding. getInstance walks the
 * bindings in order and takes the first one whose type matches and whose condition holds. It fills
 * the creator's parameters by resolving each parameter type against the same bindings.
 */
package com.github.fenberia.spi.config.builder;

import com.github.fenberia.spi.ClassInjector;
import com.github.fenberia.spi.TypeConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BinaryOperator;

/**
 * The {@code TypeBinding} implements the fluent binding chain and the
 * {@code TypeConfig} it builds. Each {@code instance} command starts a binding,
 * and the bindings are tried in the order of their {@code bind} commands.
 *
 * @param <T> represents the type encapsulated by the {@code TypeConfig},
 * described by this binding.
 */
public class TypeBinding<T> implements InitialBinder<T>, TypeBinder<T>, InstancingBinder<T>, LinkingBinder<T>, TypeConfig {

	/**
	 * The insertion order here is the lookup order used by getInstance.
	 */
	private final List<Binding> bindings = new ArrayList<>();
	/**
	 * Stays set after a bind, so several bind calls in a row all bind this same type.
	 */
	private Class<?> type;
	/**
	 * The using, when and linking calls change this binding, so bind must come before them.
	 */
	private Binding latest;

	@Override
	@SuppressWarnings("unchecked")
	public <V> TypeBinder<V> instance(Class<V> superClass) {
		type = superClass;
		// The cast hands back this same object under the new type parameter, so all bindings end
		// up in one shared list.
		return (TypeBinder<V>) this;
	}

	@Override
	public InstancingBinder<T> bind(Class<? extends T> implementation) {
		latest = new Binding(type, implementation);
		bindings.add(latest);
		return this;
	}

	@Override
	public ConditionalBinder<T> using(Constructor<T> init) {
		latest.creator = init;
		return this;
	}

	@Override
	public ConditionalBinder<T> using(Method method) {
		latest.creator = method;
		return this;
	}

	@Override
	public LinkingBinder<T> when(BindingCondition<T> conditionAndType) {
		latest.condition = conditionAndType;
		return this;
	}

	@Override
	public LinkingBinder<T> and(BindingCondition<T> conditionAndType) {
		return link(conditionAndType, Boolean::logicalAnd);
	}

	@Override
	public LinkingBinder<T> or(BindingCondition<T> conditionAndType) {
		return link(conditionAndType, Boolean::logicalOr);
	}

	@Override
	public LinkingBinder<T> xor(BindingCondition<T> conditionAndType) {
		return link(conditionAndType, Boolean::logicalXor);
	}

	/**
	 * Links the given condition to the latest binding's condition by the given logic.
	 */
	private LinkingBinder<T> link(BindingCondition<T> next, BinaryOperator<Boolean> operator) {
		// The old condition is captured now and called at evaluation, so and, or and xor need an
		// earlier when. Both sides are always evaluated, and links combine left to right:
		// when(TRUE).or(FALSE).and(FALSE) gives (true or false) and false, which is false.
		BindingCondition<T> previous = latest.condition;
		latest.condition = (injector, type, qualifiedBindings, qualifier, classLoader) -> operator.apply(
				previous.fulfilled(injector, type, qualifiedBindings, qualifier, classLoader),
				next.fulfilled(injector, type, qualifiedBindings, qualifier, classLoader));
		return this;
	}

	@Override
	public TypeConfig build() {
		// Returns the live object, so bindings added after build still affect lookups.
		return this;
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public <V> V getInstance(ClassInjector injector, Class<V> type, Map<String, Class<? extends V>[]> qualifiedBindings, Annotation qualifier, ClassLoader classLoader) throws ReflectiveOperationException {
		for (Binding binding : bindings) {
			BindingCondition<V> condition = (BindingCondition<V>) binding.condition;
			// Identity comparison means only an exact class match counts; a binding for Service
			// never serves a request for Plain.
			if (binding.type == type && (condition == null || condition.fulfilled(injector, type, qualifiedBindings, qualifier, classLoader))) {
				// Without using, the implementation's no-argument constructor is required, or a
				// NoSuchMethodException is thrown. With using, the implementation class is never
				// instantiated.
				Executable creator = binding.creator == null ? binding.implementation.getDeclaredConstructor() : binding.creator;
				Class<?>[] parameterTypes = creator.getParameterTypes();
				Object[] arguments = new Object[parameterTypes.length];
				for (int i = 0; i < arguments.length; i++) {
					// Each parameter is resolved recursively with a null qualifier, and an unbound
					// parameter type gets null; for Wired(Dependency, Plain) with only Dependency
					// bound, plain stays null.
					arguments[i] = getInstance(injector, parameterTypes[i], (Map) qualifiedBindings, null, classLoader);
				}
				// A Method is invoked with a null receiver, so it has to be static.
				return (V) (creator instanceof Method ? ((Method) creator).invoke(null, arguments) : ((Constructor<?>) creator).newInstance(arguments));
			}
		}
		// Reached when the list is empty or no binding matches.
		return null;
	}

	/**
	 * One {@code bind} command, with its constructor or method and condition.
	 */
	private class Binding {

		private final Class<?> type;
		private final Class<? extends T> implementation;
		private Executable creator;
		private BindingCondition<T> condition;

		private Binding(Class<?> type, Class<? extends T> implementation) {
			this.type = type;
			this.implementation = implementation;
		}
	}
}
