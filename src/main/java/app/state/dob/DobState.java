package app.state.dob;

import androidx.annotation.Nullable;

/**
 * The birthday popup's state: loading, an error, a successful update, and whether the submit
 * button is enabled.
 */
public final class DobState {
    private final boolean isLoading;
    @Nullable private final Throwable error;
    private final boolean isSuccess;
    private final boolean isButtonEnabled;

    public DobState(boolean isLoading, @Nullable Throwable error, boolean isSuccess, boolean isButtonEnabled) {
        this.isLoading = isLoading;
        this.error = error;
        this.isSuccess = isSuccess;
        this.isButtonEnabled = isButtonEnabled;
    }

    public boolean isLoading() { return isLoading; }

    @Nullable public Throwable error() { return error; }

    public boolean isSuccess() { return isSuccess; }

    public boolean isButtonEnabled() { return isButtonEnabled; }
}
