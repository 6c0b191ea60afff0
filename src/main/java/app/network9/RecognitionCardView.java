/*
 * Repository subclass that adds no members to BaseRestRepository.
 */
package app.network9;

import app.base.BaseRestRepository;

public final class RecognitionCardView extends BaseRestRepository {
}
