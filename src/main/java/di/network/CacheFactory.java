/*
 * get() switches on the id fixed at construction, reads the provider once and casts its result to
 * the type that case expects, so each instance must be paired with a provider of that type or the
 * cast throws ClassCastException. Ids with no case, such as 4 and 5 or any above 29, reach the
 * default and throw AssertionError carrying the id.
 */
package di.network;

import app.album.AlbumApiSource;
import app.api2.AwsEnvApiClient;
import app.api2.ExternalApiClient;
import app.api2.RestApiClient;
import app.api2.SecondaryAwsEnvApiClient;
import app.api2.SecondaryRestApiClient;
import app.api2.TertiaryAwsEnvApiClient;
import app.attachments.AttachmentViewModel;
import app.award.flow.AwardRepository;
import app.award.flow.AwsEnvRepository;
import app.awards2.RecognitionRepository;
import app.awareness.MediaUploadViewModel;
import app.briletra.DorlaZaRepository;
import app.di.RemoteRepository;
import app.expertise2.ExpertiseViewModel;
import app.fentelio.DorlaZaViewModel;
import app.flow3.AnswerRepository;
import app.flow3.FileRepository;
import app.garlanix.GarlanixViewModel;
import app.livedata2.UserInfoRepository;
import app.people8.PeopleRepository;
import app.people8.PeopleViewModel;
import app.question3.QuestionDetailViewModel;
import app.recognition.AwardRecognitionViewModel;
import app.recognition.hub2.LoadMoreViewModel;
import app.recognition.hub2.NominateColleagueViewModel;
import app.recognition.hub2.NominationsViewModel;
import app.recognition.hub2.RecognitionComposeViewModel;
import content.report.ReportViewModel;
import expertise.ExpertiseRepository;
import moderation2.ContentRepository;
import profile.viewmodel.ProfileFollowViewModel;

import com.oblalin.aurora.sfcore.network.IRestApiService;
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The network component's switching provider: one class serves every binding of
 * {@link NetworkComponentImpl}, picked by id. Ids 0 to 7 wrap the Retrofit that the provider builds
 * into the API client a service factory creates its interfaces on; ids 8 to 29 build the
 * repositories and view models from the service or repository the provider supplies. Nothing is
 * cached here: each get() reads the provider and builds a new object.
 */
public final class CacheFactory implements Factory {
    /**
     * Supplies the one dependency the chosen case needs: a Retrofit for the clients, a service
     * interface or a repository for the others.
     */
    public final Provider provider;
    /**
     * Fixed at construction; selects which object get() builds.
     */
    public final int id;

    public CacheFactory(Provider provider, int id) {
        this.provider = provider;
        this.id = id;
    }

    @Override
    public Object get() {
        // For example, id 14 reads the provider, casts the result to ExpertiseRepository and wraps
        // it in a new ExpertiseViewModel; two get() calls give two view models.
        switch (id) {
            // The API clients.
            case 0: return new ExternalApiClient((Retrofit) provider.get());
            case 1: return new AwsEnvApiClient((Retrofit) provider.get());
            case 2: return new RestApiClient((Retrofit) provider.get());
            case 3: return new SecondaryRestApiClient((Retrofit) provider.get());
            case 6: return new TertiaryAwsEnvApiClient((Retrofit) provider.get());
            case 7: return new SecondaryAwsEnvApiClient((Retrofit) provider.get());
            // Repositories on the JWT-backed environment service, and the view models over them.
            case 8: return new DorlaZaRepository((IRestAwsEnvService) provider.get());
            // Its provider must yield a DorlaZaRepository, such as one built by id 8, not the
            // service itself.
            case 9: return new DorlaZaViewModel((DorlaZaRepository) provider.get());
            case 10: return new MediaUploadViewModel((AlbumApiSource) provider.get());
            // Some repositories are built on IRestApiService (11, 13, 18, 27) and others on
            // IRestAwsEnvService (8, 19, 21, 22); the provider given for each id must match.
            case 11: return new AlbumApiSource((IRestApiService) provider.get());
            case 12: return new GarlanixViewModel((RemoteRepository) provider.get());
            case 13: return new ExpertiseRepository((IRestApiService) provider.get());
            case 14: return new ExpertiseViewModel((ExpertiseRepository) provider.get());
            case 15: return new ProfileFollowViewModel((UserInfoRepository) provider.get());
            case 16: return new AttachmentViewModel((FileRepository) provider.get());
            case 17: return new QuestionDetailViewModel((AnswerRepository) provider.get());
            case 18: return new FileRepository((IRestApiService) provider.get());
            case 19: return new AnswerRepository((IRestAwsEnvService) provider.get());
            case 20: return new AwardRecognitionViewModel((RecognitionRepository) provider.get());
            case 21: return new AwsEnvRepository((IRestAwsEnvService) provider.get());
            case 22: return new AwardRepository((IRestAwsEnvService) provider.get());
            // Ids 23, 25 and 26 each take an AwardRepository, while 24 takes an AwsEnvRepository.
            case 23: return new NominateColleagueViewModel((AwardRepository) provider.get());
            case 24: return new LoadMoreViewModel((AwsEnvRepository) provider.get());
            case 25: return new RecognitionComposeViewModel((AwardRepository) provider.get());
            case 26: return new NominationsViewModel((AwardRepository) provider.get());
            case 27: return new ContentRepository((IRestApiService) provider.get());
            case 28: return new ReportViewModel((ContentRepository) provider.get());
            // Like ids 12, 15 and 20, its repository type is not built by any case in this switch,
            // while 10, 14, 16 and 17 take types that ids 11, 13, 18 and 19 build.
            case 29: return new PeopleViewModel((PeopleRepository) provider.get());
            // The thrown error's message is the id, so a misrouted binding shows which id failed.
            default: throw new AssertionError(id);
        }
    }
}
