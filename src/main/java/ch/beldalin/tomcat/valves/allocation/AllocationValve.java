/*
 * Measures how many bytes the request-handling thread allocates while the rest of the Tomcat
 * pipeline runs, then passes the request URI and that byte count to a reporter.
 */
package ch.beldalin.tomcat.valves.allocation;

import com.sun.management.ThreadMXBean;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import jakarta.servlet.ServletException;
import org.apache.catalina.connector.Request;
import org.apache.catalina.connector.Response;
import org.apache.catalina.valves.ValveBase;

public class AllocationValve extends ValveBase implements ThreadAllocationTracer {
    private static ThreadMXBean threads = (ThreadMXBean) ManagementFactory.getThreadMXBean();
    /**
     * The start count is stored per thread, so concurrent requests on different threads keep
     * separate marks; calling allocatedSinceMark without an earlier mark() on that thread unboxes
     * null and throws NullPointerException.
     */
    private final ThreadLocal<Long> marks = new ThreadLocal<>();
    AllocationReporter reporter = new AllocationLogger();

    @Override
    public void mark() {
        marks.set(threads.getCurrentThreadAllocatedBytes());
    }

    @Override
    public long allocatedSinceMark() {
        return threads.getCurrentThreadAllocatedBytes() - marks.get();
    }

    @Override
    public void invoke(Request request, Response response) throws IOException, ServletException {
        mark();
        getNext().invoke(request, response);
        // Not reached when a later valve throws, so failed requests are never reported.
        reporter.report(request.getRequestURI(), allocatedSinceMark());
    }
}
