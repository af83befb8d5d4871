/*
 * Stand-in for the Roku ECP client's app model (outside code that no registry serves): one
 * <app> element of an ECP answer, e.g. <app id="12" type="appl">Netflix</app> in /query/active-app.
 */
package c.b.c;

public class App {
    public final String id;   // null for the home screen, which has no app id
    public final String name;

    public App(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
