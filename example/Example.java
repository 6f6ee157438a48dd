/*
 * Chooses between two greeting implementations through a TypeBinding and prints a greeting for
 * each argument after the first. The first argument selects the loud or quiet form.
 */
import com.github.fenberia.spi.config.builder.TypeBinding;

/**
 * Greets each further argument, loud if the first argument is {@code loud}.
 */
public class Example {

	public interface Greeter {
		String greet(String name);
	}

	public static class Loud implements Greeter {
		@Override
		public String greet(String name) {
			return "HELLO, " + name.toUpperCase() + "!";
		}
	}

	public static class Quiet implements Greeter {
		@Override
		public String greet(String name) {
			return "hello, " + name + ".";
		}
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		TypeBinding<Object> binding = new TypeBinding<>();
		// The condition is checked only when getInstance runs, and it reads args[0], so at least
		// one argument is expected; "loud Ann" prints "HELLO, ANN!".
		binding.instance(Greeter.class).bind(Loud.class).when((injector, type, qualifiedBindings, qualifier, classLoader) -> "loud".equals(args[0]));
		// The Quiet binding comes after the Loud one, so Quiet is chosen only when Loud's
		// condition is false; both classes have implicit no-argument constructors for the default
		// creator.
		Greeter greeter = binding.instance(Greeter.class).bind(Quiet.class).build().getInstance(null, Greeter.class, null, null, Example.class.getClassLoader());
		// Starts at 1 because args[0] holds the mode; "x Ann" prints "hello, Ann.".
		for (int i = 1; i < args.length; i++) {
			System.out.println(greeter.greet(args[i]));
		}
	}
}
