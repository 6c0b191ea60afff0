package io.sentry.clientreport;

import java.util.Objects;

/** The key of a discarded-event count: the reason (a) and the data category (b). */
public final class b_2 {

    public final String a;
    public final String b;

    public b_2(String reason, String category) {
        this.a = reason;
        this.b = category;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof b_2)) {
            return false;
        }
        b_2 other = (b_2) o;
        return Objects.equals(a, other.a) && Objects.equals(b, other.b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
