/*
 * Checks that allocating a 1 MiB array after mark() raises allocatedSinceMark by at least its
 * length.
 */
package ch.beldalin.tomcat.valves.allocation;

public class AllocationValveTest {
    public void testAllocatedSinceMark() {
        ThreadAllocationTracer tracer = new AllocationValve();
        tracer.mark();
        byte[] bytes = new byte[1 << 20];
        assert tracer.allocatedSinceMark() >= bytes.length;
    }
}
