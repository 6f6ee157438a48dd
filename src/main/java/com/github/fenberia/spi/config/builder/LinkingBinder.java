package com.github.fenberia.spi.config.builder;

/**
 * The {@code LinkingBinder} class specifies methods for continuing a conditionalised
 * {@code TypeConfig} building by adding another condition. It is used to add
 * <b>additional</b> binding conditions to a previous <code>when</code> command,
 * linked by <code>AND</code>, <code>OR</code> or <code>XOR</code>.
 *
 * @param <T> represents the type encapsulated by the {@code TypeConfig},
 * described by this binding.
 */
public interface LinkingBinder<T> extends Binder<T> {

	/**
	 * Links the given condition to the previous conditions using
	 * <code>AND</code>-logic.
	 * <p>
	 * This command may be invoked several times, in order to
	 * <code>AND</code>-link a higher number of conditions together.
	 *
	 * @param conditionAndType represents a condition, which has to be fulfilled
	 * in addition, in order to perform the <code>bind()</code> command.
	 *
	 * @return LinkingBinder&lt;T&gt;, which allows linking to next
	 * conditions with <code>AND</code>, <code>OR</code> or <code>XOR</code>.
	 */
	public LinkingBinder<T> and(BindingCondition<T> conditionAndType);

	/**
	 * Links the given condition to the previous conditions using
	 * <code>OR</code>-logic.
	 * <p>
	 * This command may be invoked several times, in order to <code>OR</code>-link a
	 * higher number of conditions together.
	 *
	 * @param conditionAndType represents an alternative condition for the
	 * <code>bind()</code> command.
	 *
	 * @return LinkingBinder&lt;T&gt;, which allows linking to next
	 * conditions with <code>AND</code>, <code>OR</code> or <code>XOR</code>.
	 */
	public LinkingBinder<T> or(BindingCondition<T> conditionAndType);

	/**
	 * Links the given condition to the previous conditions using exclusive
	 * <code>XOR</code>-logic.
	 * <p>
	 * This command may be invoked several times, in order to
	 * <code>XOR</code>-link a higher number of conditions together.
	 *
	 * @param conditionAndType represents an exclusive alternative condition for
	 * the <code>bind()</code> command.
	 *
	 * @return LinkingBinder&lt;T&gt;, which allows linking to next
	 * conditions with <code>AND</code>, <code>OR</code> or <code>XOR</code>.
	 */
	public LinkingBinder<T> xor(BindingCondition<T> conditionAndType);
}
