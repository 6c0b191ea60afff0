package app.timeunits;

import java.util.Comparator;

import org.ocpsoft.prettytime.TimeUnit;

/** Orders time units from the shortest to the longest. */
public final class UnitComparator implements Comparator<TimeUnit> {
    @Override
    public int compare(TimeUnit first, TimeUnit second) {
        return Long.compare(first.getMillisPerUnit(), second.getMillisPerUnit());
    }
}
