// Stand-in for the ad service's request settings, which are not rebuilt: it keeps its number.
package f2;

public final class b_2 {
    public final int value;

    public b_2(int value) {
        this.value = value;
    }
}
