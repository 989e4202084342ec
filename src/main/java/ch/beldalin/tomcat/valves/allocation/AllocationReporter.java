/*
 * A single-method callback that receives a context label and an allocation total to report.
 */
package ch.beldalin.tomcat.valves.allocation;

public interface AllocationReporter {
    void report(String context, Long totalRequestAllocation);

}
