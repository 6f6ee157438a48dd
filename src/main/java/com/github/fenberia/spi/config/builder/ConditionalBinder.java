package com.github.fenberia.spi.config.builder;

/**
 * The {@code ConditionalBinder} class specifies methods, which are binder to
 * build conditionalised implementations for interface or super class bindings.
 * Therefore, the {@link #when(BindingCondition) } command allows specifying
 * constraints, which have to be satisfied, in order to perform the binding.
 *
 * @param <T> represents the type encapsulated by the {@code TypeConfig},
 * described by this binding.
 */
public interface ConditionalBinder<T> extends Binder<T> {

	/**
	 * Makes the latest invoked {@code bind} command a conditionalised command.
	 * The given parameter represents a condition, limiting the addressed
	 * bindings, in which the {@code bind} command takes effect, or not.
	 *
	 * @param conditionAndType represents a condition, which has to be
	 * fulfilled, in order to perform the <code>bind</code> command.
	 *
	 * @return {@code LinkingBinder}, which allows linking to next
	 * conditions with <code>AND</code>, <code>OR</code> or <code>XOR</code>.
	 */
	public LinkingBinder<T> when(BindingCondition<T> conditionAndType);
}
