// Stand-in for the tutorial library's pointer (see a_2); the app passes none.
package e.a;

public class f {
}
