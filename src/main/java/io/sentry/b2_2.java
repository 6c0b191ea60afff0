package io.sentry;

import java.util.List;

/** Records read from log files, together with the files they came from. */
public final class b2_2 {

    public final List records;
    public final List files;

    public b2_2(List records, List files) {
        this.records = records;
        this.files = files;
    }
}
