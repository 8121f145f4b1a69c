// Stand-in for React Native's release level.
package x6;

public enum d_2 {
    STABLE
}
