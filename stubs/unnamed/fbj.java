package unnamed;

/**
 * Stand-in for the HTTP library's name/value pair of a form.
 */
public class fbj {
    final String name;
    final String value;

    public fbj(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
