/*
 * Tests TypeBinding through its TypeConfig interface. The tests cover exact-type matching, fresh
 * instances on every call, and constructor and factory-method creation with arguments resolved
 * recursively. They also cover reflection errors being propagated, conditions receiving the
 * caller's arguments, and first-match fallthrough. The chosen helper turns a chain of conditions
 * into a boolean by checking whether its single Plain binding was used, which lets the linking
 * test read as a truth table.
 */
package com.github.fenberia.spi.config.builder;

import com.github.fenberia.spi.ClassInjector;
import com.github.fenberia.spi.TypeConfig;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;

import static org.junit.Assert.*;

public class TypeBindingTest {

	interface Service {
	}

	static class Plain implements Service {
	}

	static class Other implements Service {
	}

	static class Dependency {
	}

	static class Wired implements Service {

		final Dependency dependency;
		final Plain plain;

		Wired(Dependency dependency, Plain plain) {
			this.dependency = dependency;
			this.plain = plain;
		}

		static Service create(Dependency dependency) {
			return new Wired(dependency, null);
		}
	}

	private static final BindingCondition<Service> TRUE = (injector, type, qualifiedBindings, qualifier, classLoader) -> true;
	private static final BindingCondition<Service> FALSE = (injector, type, qualifiedBindings, qualifier, classLoader) -> false;

	/**
	 * Passes null for the injector, map, qualifier and loader, which suits bindings that have no
	 * condition or one that ignores its arguments.
	 */
	private static <T> T get(TypeConfig config, Class<T> type) throws ReflectiveOperationException {
		return config.getInstance(null, type, null, null, null);
	}

	/**
	 * The Plain binding is the only one, so the result is a Plain exactly when the combined
	 * condition is true, and null otherwise.
	 */
	private static boolean chosen(Function<ConditionalBinder<Service>, Binder<Service>> conditions) throws ReflectiveOperationException {
		TypeBinding<Service> binding = new TypeBinding<>();
		conditions.apply(binding.instance(Service.class).bind(Plain.class));
		return get(binding.build(), Service.class) instanceof Plain;
	}

	@Test
	public void bindCreatesNewInstancesOnlyForBoundTypes() throws Exception {
		assertNull(get(new TypeBinding<>().build(), Service.class));
		TypeBinding<Object> binding = new TypeBinding<>();
		TypeConfig config = binding.instance(Service.class).bind(Plain.class).build();
		Service first = get(config, Service.class);
		assertTrue(first instanceof Plain);
		assertNotSame(first, get(config, Service.class));
		// Plain is only an implementation, not a bound type, so asking for it directly finds
		// nothing.
		assertNull(get(config, Plain.class));
	}

	@Test
	public void constructorGetsArgumentsFromTheSameConfig() throws Exception {
		TypeBinding<Object> binding = new TypeBinding<>();
		// This condition holds only if recursion forwards the injector, map and loader and
		// replaces the qualifier with null; otherwise Dependency would stay unresolved and the
		// assertion on wired.dependency would fail.
		binding.instance(Dependency.class).bind(Dependency.class).when((i, t, q, a, l) -> i != null && q != null && a == null && l != null);
		TypeConfig config = binding.instance(Wired.class).bind(Wired.class).using(Wired.class.getDeclaredConstructor(Dependency.class, Plain.class)).build();
		Wired wired = config.getInstance(new ClassInjector() {
		}, Wired.class, new HashMap<>(), Test.class.getAnnotation(Retention.class), getClass().getClassLoader());
		assertNotNull(wired.dependency);
		// Plain has no binding, so its constructor argument resolves to null.
		assertNull(wired.plain);
	}

	@Test
	public void factoryMethodResultIsReturned() throws Exception {
		TypeBinding<Object> binding = new TypeBinding<>();
		binding.instance(Dependency.class).bind(Dependency.class);
		// The binding names Plain, but the factory method's Wired result is what comes back.
		Service service = get(binding.instance(Service.class).bind(Plain.class).using(Wired.class.getDeclaredMethod("create", Dependency.class)).build(), Service.class);
		assertNotNull(((Wired) service).dependency);
	}

	/**
	 * Wired declares no no-argument constructor, so the default creator lookup fails.
	 */
	@Test(expected = NoSuchMethodException.class)
	public void reflectionFailureIsThrown() throws Exception {
		get(new TypeBinding<>().instance(Wired.class).bind(Wired.class).build(), Wired.class);
	}

	@Test
	public void conditionGetsTheArgumentsAndFalseFallsThroughToTheNextBinding() throws Exception {
		ClassInjector injector = new ClassInjector() {
		};
		Map<String, Class<? extends Service>[]> qualifiedBindings = new HashMap<>();
		Annotation qualifier = Test.class.getAnnotation(Retention.class);
		ClassLoader classLoader = getClass().getClassLoader();
		List<Object> received = new ArrayList<>();
		boolean[] answer = {false};
		TypeBinding<Object> binding = new TypeBinding<>();
		binding.instance(Dependency.class).bind(Dependency.class);
		// addAll returns true because five elements are added, so the condition's result is just
		// answer[0].
		binding.instance(Service.class).bind(Plain.class).when((i, t, q, a, l) -> received.addAll(Arrays.asList(i, t, q, a, l)) && answer[0]);
		TypeConfig config = binding.instance(Service.class).bind(Other.class).build();
		assertTrue(config.getInstance(injector, Service.class, qualifiedBindings, qualifier, classLoader) instanceof Other);
		// The Dependency binding is skipped on type, so the condition ran exactly once with the
		// caller's five arguments.
		assertEquals(Arrays.asList(injector, Service.class, qualifiedBindings, qualifier, classLoader), received);
		answer[0] = true;
		assertTrue(config.getInstance(injector, Service.class, qualifiedBindings, qualifier, classLoader) instanceof Plain);
	}

	@Test
	public void linkingCombinesLeftToRight() throws Exception {
		assertFalse(chosen(binder -> binder.when(TRUE).and(FALSE)));
		assertTrue(chosen(binder -> binder.when(TRUE).or(TRUE)));
		assertFalse(chosen(binder -> binder.when(TRUE).xor(TRUE)));
		// Left to right: true xor true is false, then false xor true is true.
		assertTrue(chosen(binder -> binder.when(TRUE).xor(TRUE).xor(TRUE)));
		assertFalse(chosen(binder -> binder.when(TRUE).or(FALSE).and(FALSE)));
		// (false and false) or true is true, so the and does not bind more tightly than the or.
		assertTrue(chosen(binder -> binder.when(FALSE).and(FALSE).or(TRUE)));
	}
}
