/*
 * Builds a FontSpec snapshot from the AuthRepository given at construction each time it is
 * invoked. A nullable font origin on that repository is mapped to a FontOriginKind along the way.
 */
package page.resource;

import app.font.FontOriginKind;
import app.font.FontSpec;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0 {
    public final int variant;
    /**
     * Its fields are read on every invoke, so the returned spec reflects the repository's values
     * at call time, not at construction.
     */
    public final AuthRepository source;

    public ClickAction(AuthRepository authRepository, int i) {
        this.variant = i;
        this.source = authRepository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AuthRepository authRepository = this.source;
                String url = authRepository.url;
                FontOrigin origin = authRepository.origin;
                // A null origin becomes FontOriginKind.Unknown; otherwise FontOrigin.fromType maps
                // the origin's type byte, so a byte of 1 gives CssUrl.
                return new FontSpec(url, authRepository.path, authRepository.weight, authRepository.postData, origin != null ? FontOrigin.fromType(origin.type) : FontOriginKind.Unknown, authRepository.sequenceId);
            // Any variant other than 0 lands here and builds a FontSpec from the same fields as
            // case 0.
            default:
                AuthRepository authRepository2 = this.source;
                String url2 = authRepository2.url;
                FontOrigin origin2 = authRepository2.origin;
                return new FontSpec(url2, authRepository2.path, authRepository2.weight, authRepository2.postData, origin2 != null ? FontOrigin.fromType(origin2.type) : FontOriginKind.Unknown, authRepository2.sequenceId);
        }
    }
}
