package app.timeformat;

import org.ocpsoft.prettytime.Duration;
import org.ocpsoft.prettytime.TimeUnit;

/**
 * A span of time as a whole number of one unit plus the milliseconds left over, as the formatter's
 * approximation fills it in; negative quantities lie in the past.
 */
public final class TimeDuration implements Duration {
    public TimeUnit unit;
    public long quantity;
    public long remainder;

    @Override
    public long getQuantity() {
        return quantity;
    }

    /**
     * The quantity, one further from zero when the remainder is more than [tolerance] percent of a
     * unit.
     */
    @Override
    public long getQuantityRounded(int tolerance) {
        long rounded = Math.abs(quantity);
        if (remainder != 0 && unit != null) {
            double percent = Math.abs((double) remainder / (double) unit.getMillisPerUnit() * 100.0);
            if (percent > tolerance) {
                rounded++;
            }
        }
        return rounded;
    }

    @Override
    public TimeUnit getUnit() {
        return unit;
    }

    @Override
    public long getDelta() {
        return remainder;
    }

    @Override
    public boolean isInPast() {
        return quantity < 0;
    }

    @Override
    public boolean isInFuture() {
        return !isInPast();
    }
}
