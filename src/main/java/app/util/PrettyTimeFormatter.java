/*
 * Turns a Date into relative-time text with PrettyTime units and formats. The constructor sets the
 * locale and an empty unit-to-format map, then registers eleven default units, each paired with a
 * ResourcesTimeFormat in that locale. format runs calculateDuration, which measures from reference
 * or now to the date, then approximateDuration, which walks the sorted units to pick one with a
 * quantity and remainder, then formatDuration, which applies that unit's format. sortedUnits
 * caches the sorted key list and is nulled whenever units or locale change. Every switch on mode
 * has identical branches, so mode never alters behaviour.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.ocpsoft.prettytime.LocaleAware;
import org.ocpsoft.prettytime.TimeFormat;
import org.ocpsoft.prettytime.TimeUnit;
import org.ocpsoft.prettytime.impl.ResourcesTimeUnit;
import org.ocpsoft.prettytime.units.Century;
import org.ocpsoft.prettytime.units.Day;
import org.ocpsoft.prettytime.units.Decade;
import org.ocpsoft.prettytime.units.Hour;
import org.ocpsoft.prettytime.units.JustNow;
import org.ocpsoft.prettytime.units.Millennium;
import org.ocpsoft.prettytime.units.Millisecond;
import org.ocpsoft.prettytime.units.Minute;
import org.ocpsoft.prettytime.units.Month;
import org.ocpsoft.prettytime.units.Second;
import org.ocpsoft.prettytime.units.Year;

import app.timeformat.TimeDuration;
import org.ocpsoft.prettytime.impl.ResourcesTimeFormat;
import app.timeunits.UnitComparator;

public final class PrettyTimeFormatter {
    /**
     * Start point for durations; null means the current time at each calculation.
     */
    public volatile Date reference;
    public volatile Locale locale;
    /**
     * Cached, unmodifiable, sorted copy of the registered units; null means getUnits rebuilds it
     * on its next call.
     */
    public volatile List sortedUnits;
    /**
     * Insertion-ordered map from each registered unit to its format; its key set is the set of
     * units approximateDuration can pick.
     */
    public volatile LinkedHashMap formats;
    public final int mode;

    public PrettyTimeFormatter(int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                // locale and formats must be set before registerDefaultUnits, because registerUnit
                // reads both.
                locale = Locale.getDefault();
                formats = new LinkedHashMap();
                registerDefaultUnits();
                break;
            case 1:
                locale = Locale.getDefault();
                formats = new LinkedHashMap();
                registerDefaultUnits();
                break;
        }
    }

    /**
     * Sets the locale on the formatter and on every LocaleAware unit and format, then drops the
     * unit cache; setLocale does exactly the same.
     */
    public final void applyLocale(Locale locale) {
        switch (mode) {
            default:
                this.locale = locale;
                for (TimeUnit unit : (Set<TimeUnit>) formats.keySet()) {
                    if (unit instanceof LocaleAware) {
                        ((LocaleAware) unit).setLocale(locale);
                    }
                }
                for (TimeFormat format : (Collection<TimeFormat>) formats.values()) {
                    if (format instanceof LocaleAware) {
                        ((LocaleAware) format).setLocale(locale);
                    }
                }
                sortedUnits = null;
                return;
            case 1:
                this.locale = locale;
                for (TimeUnit unit : (Set<TimeUnit>) formats.keySet()) {
                    if (unit instanceof LocaleAware) {
                        ((LocaleAware) unit).setLocale(locale);
                    }
                }
                for (TimeFormat format : (Collection<TimeFormat>) formats.values()) {
                    if (format instanceof LocaleAware) {
                        ((LocaleAware) format).setLocale(locale);
                    }
                }
                sortedUnits = null;
                return;
        }
    }

    public final String format(Date date) {
        switch (mode) {
            default:
                // A null date means now, so with a null reference too the duration is only the gap
                // between two clock reads.
                return formatDuration(calculateDuration(date));
            case 1:
                return formatDuration(calculateDuration(date));
        }
    }

    public final String formatDuration(TimeDuration timeDuration) {
        switch (mode) {
            default:
                // getFormat yields null for a null or unregistered unit, so such a duration ends
                // in NullPointerException here, for example after every unit has been
                // unregistered.
                return getFormat(timeDuration.unit).format(timeDuration);
            case 1:
                return getFormat(timeDuration.unit).format(timeDuration);
        }
    }

    public final void registerDefaultUnits() {
        switch (mode) {
            default:
                registerUnit(new JustNow());
                registerUnit(new Millisecond());
                registerUnit(new Second());
                registerUnit(new Minute());
                registerUnit(new Hour());
                registerUnit(new Day());
                registerUnit(new Month());
                registerUnit(new Year());
                registerUnit(new Decade());
                registerUnit(new Century());
                registerUnit(new Millennium());
                return;
            case 1:
                registerUnit(new JustNow());
                registerUnit(new Millisecond());
                registerUnit(new Second());
                registerUnit(new Minute());
                registerUnit(new Hour());
                registerUnit(new Day());
                registerUnit(new Month());
                registerUnit(new Year());
                registerUnit(new Decade());
                registerUnit(new Century());
                registerUnit(new Millennium());
                return;
        }
    }

    public final void registerUnit(ResourcesTimeUnit resourcesTimeUnit) {
        switch (mode) {
            default:
                // Each registration creates a new format; registering an equal unit again replaces
                // its earlier format while keeping its original place in the map.
                ResourcesTimeFormat unitFormat = new ResourcesTimeFormat(resourcesTimeUnit);
                // The cache is cleared before the map changes, so the new unit appears in the next
                // getUnits call.
                sortedUnits = null;
                formats.put(resourcesTimeUnit, unitFormat);
                if (resourcesTimeUnit instanceof LocaleAware) {
                    ((LocaleAware) resourcesTimeUnit).setLocale(locale);
                }
                // Both unit and format get the current locale, so a unit registered after
                // setLocale still matches it.
                unitFormat.setLocale(locale);
                return;
            case 1:
                ResourcesTimeFormat unitFormat2 = new ResourcesTimeFormat(resourcesTimeUnit);
                sortedUnits = null;
                formats.put(resourcesTimeUnit, unitFormat2);
                if (resourcesTimeUnit instanceof LocaleAware) {
                    ((LocaleAware) resourcesTimeUnit).setLocale(locale);
                }
                unitFormat2.setLocale(locale);
                return;
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            default:
                // Only reference and locale are shown; registered units are left out.
                return "PrettyTime [reference=" + reference + ", locale=" + locale + "]";
            case 1:
                return "PrettyTime [reference=" + reference + ", locale=" + locale + "]";
        }
    }

    public final void unregisterUnit(ResourcesTimeUnit resourcesTimeUnit) {
        switch (mode) {
            default:
                sortedUnits = null;
                // The removed format is discarded and the unit can no longer be chosen by
                // approximateDuration; removing an unknown unit only clears the cache.
                TimeFormat timeFormat = (TimeFormat) formats.remove(resourcesTimeUnit);
                return;
            case 1:
                sortedUnits = null;
                TimeFormat timeFormat2 = (TimeFormat) formats.remove(resourcesTimeUnit);
                return;
        }
    }

    public final void setLocale(Locale locale) {
        switch (mode) {
            default:
                this.locale = locale;
                for (TimeUnit unit : (Set<TimeUnit>) formats.keySet()) {
                    if (unit instanceof LocaleAware) {
                        ((LocaleAware) unit).setLocale(locale);
                    }
                }
                for (TimeFormat format : (Collection<TimeFormat>) formats.values()) {
                    if (format instanceof LocaleAware) {
                        ((LocaleAware) format).setLocale(locale);
                    }
                }
                sortedUnits = null;
                return;
            case 1:
                this.locale = locale;
                for (TimeUnit unit : (Set<TimeUnit>) formats.keySet()) {
                    if (unit instanceof LocaleAware) {
                        ((LocaleAware) unit).setLocale(locale);
                    }
                }
                for (TimeFormat format : (Collection<TimeFormat>) formats.values()) {
                    if (format instanceof LocaleAware) {
                        ((LocaleAware) format).setLocale(locale);
                    }
                }
                sortedUnits = null;
                return;
        }
    }

    public final Date now() {
        switch (mode) {
            default:
                // A fresh Date per call; calculateDuration may call this twice, so end and start
                // can differ slightly.
                return new Date();
            case 1:
                return new Date();
        }
    }

    public final TimeDuration calculateDuration(Date date) {
        switch (mode) {
            default:
                Date end = date == null ? now() : date;
                Date ref = reference;
                Date start = ref == null ? now() : ref;
                // Positive when the date is after the start, negative when before. Example: a date
                // 90000 ms before the reference gives -90000.
                return approximateDuration(end.getTime() - start.getTime());
            case 1:
                Date end2 = date == null ? now() : date;
                Date ref2 = reference;
                Date start2 = ref2 == null ? now() : ref2;
                return approximateDuration(end2.getTime() - start2.getTime());
        }
    }

    public final TimeDuration approximateDuration(long duration) {
        switch (mode) {
            default:
                // Units are compared by magnitude while duration keeps its sign for the quantity
                // and remainder.
                long absDuration = Math.abs(duration);
                List units = getUnits();
                TimeDuration timeDuration = new TimeDuration();
                int i = 0;
                while (i < units.size()) {
                    TimeUnit timeUnit = (TimeUnit) units.get(i);
                    long millisPerUnit = Math.abs(timeUnit.getMillisPerUnit());
                    long maxQuantity = Math.abs(timeUnit.getMaxQuantity());
                    boolean isLast = i == units.size() - 1;
                    if (0 == maxQuantity && !isLast) {
                        // A unit with no cap of its own is capped at how many of it fit in the
                        // next unit in the list; the last unit needs none, since it is always
                        // chosen when reached.
                        maxQuantity = ((TimeUnit) units.get(i + 1)).getMillisPerUnit() / timeUnit.getMillisPerUnit();
                    }
                    // Moves on while the duration reaches this unit's cap; the last unit is taken
                    // whatever the size, so the loop stops by the end of the list.
                    if (maxQuantity * millisPerUnit <= absDuration && !isLast) {
                        i++;
                    } else {
                        timeDuration.unit = timeUnit;
                        // A duration shorter than one unit still counts as one, signed: with a
                        // 60000 ms unit, 30000 ms gives 1 and -30000 gives -1, remainder 0.
                        if (millisPerUnit > absDuration) {
                            timeDuration.quantity = getSign(duration);
                            timeDuration.remainder = 0;
                            return timeDuration;
                        }
                        // Java division truncates toward zero, so quantity and remainder share the
                        // duration's sign. Example: 60000 ms unit, cap 60, duration -150000: 60 ×
                        // 60000 exceeds 150000, so quantity is -2 and remainder -30000.
                        timeDuration.quantity = duration / millisPerUnit;
                        timeDuration.remainder = duration - (timeDuration.quantity * millisPerUnit);
                        return timeDuration;
                    }
                }
                // Reached only when there are no units; the result's fields are left as
                // TimeDuration sets them.
                return timeDuration;
            case 1:
                long absDuration2 = Math.abs(duration);
                List units2 = getUnits();
                TimeDuration timeDuration2 = new TimeDuration();
                int i2 = 0;
                while (i2 < units2.size()) {
                    TimeUnit timeUnit2 = (TimeUnit) units2.get(i2);
                    long millisPerUnit2 = Math.abs(timeUnit2.getMillisPerUnit());
                    long maxQuantity2 = Math.abs(timeUnit2.getMaxQuantity());
                    boolean isLast2 = i2 == units2.size() - 1;
                    if (0 == maxQuantity2 && !isLast2) {
                        maxQuantity2 = ((TimeUnit) units2.get(i2 + 1)).getMillisPerUnit() / timeUnit2.getMillisPerUnit();
                    }
                    if (maxQuantity2 * millisPerUnit2 <= absDuration2 && !isLast2) {
                        i2++;
                    } else {
                        timeDuration2.unit = timeUnit2;
                        if (millisPerUnit2 > absDuration2) {
                            timeDuration2.quantity = getSign(duration);
                            timeDuration2.remainder = 0;
                            return timeDuration2;
                        }
                        timeDuration2.quantity = duration / millisPerUnit2;
                        timeDuration2.remainder = duration - (timeDuration2.quantity * millisPerUnit2);
                        return timeDuration2;
                    }
                }
                return timeDuration2;
        }
    }

    public final long getSign(long value) {
        switch (mode) {
            default:
                // Zero counts as positive, so a zero duration reports 1 of the chosen unit.
                return 0 <= value ? 1L : -1L;
            case 1:
                return 0 <= value ? 1L : -1L;
        }
    }

    public final TimeFormat getFormat(TimeUnit timeUnit) {
        switch (mode) {
            default:
                // Returns null both for a null unit and for one not in formats.
                return (timeUnit == null || formats.get(timeUnit) == null) ? null : (TimeFormat) formats.get(timeUnit);
            case 1:
                return (timeUnit == null || formats.get(timeUnit) == null) ? null : (TimeFormat) formats.get(timeUnit);
        }
    }

    public final List getUnits() {
        switch (mode) {
            default:
                if (sortedUnits == null) {
                    // Sorts a copy of the keys, so the order of formats is never changed; the sort
                    // order comes from UnitComparator.
                    ArrayList arrayList = new ArrayList(formats.keySet());
                    Collections.sort(arrayList, new UnitComparator());
                    // Wrapped unmodifiable so callers share the cache without altering it.
                    sortedUnits = Collections.unmodifiableList(arrayList);
                }
                return sortedUnits;
            case 1:
                if (sortedUnits == null) {
                    ArrayList arrayList2 = new ArrayList(formats.keySet());
                    Collections.sort(arrayList2, new UnitComparator());
                    sortedUnits = Collections.unmodifiableList(arrayList2);
                }
                return sortedUnits;
        }
    }
}
