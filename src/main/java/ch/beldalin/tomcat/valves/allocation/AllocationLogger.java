/*
 * Reports an allocation total by writing one info-level log line that joins the given context and
 * value.
 */
package ch.beldalin.tomcat.valves.allocation;

import org.apache.juli.logging.Log;
import org.apache.juli.logging.LogFactory;

public class AllocationLogger implements AllocationReporter {
    private static Log log = LogFactory.getLog(AllocationLogger.class);

    @Override
    public void report(String context, Long totalRequestAllocation) {
        // A null context or total still logs, appearing as the text null.
        log.info("Memory allocated : " + context + " - " + totalRequestAllocation);
    }
}
