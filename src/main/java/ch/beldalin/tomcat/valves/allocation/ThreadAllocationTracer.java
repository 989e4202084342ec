package ch.beldalin.tomcat.valves.allocation;

/**
 * Marks are per thread, so call mark and allocatedSinceMark on the same thread.
 */
public interface ThreadAllocationTracer {
    /**
     * Mark the current memory allocation state (to track allocated memory since this point).
     */
    void mark();

    /**
     * @return the number of allocated bytes since the last calling of {@link #mark()} in the current thread.
     */
    long allocatedSinceMark();
}
