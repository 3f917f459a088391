/*
 * Declares the backend calls as Retrofit paths relative to the base address, so
 * getChannelServers(3) requests channels/3/servers under that base. Every method returns an
 * unstarted Call that callers enqueue. submitRequest sends its map as the JSON body of a POST.
 */
package core;

import com.syvazo.models.CommonModel;
import com.syvazo.models.channel_servers.ChannelServersModel;
import com.syvazo.models.channels.ChannelsModel;
import com.syvazo.models.competitions.CompetitionsModel;
import com.syvazo.models.match_servers.MatchServersModel;
import com.syvazo.models.matches.MatchesModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The app's backend API, relative to the base address in AppContainer.
 */
public interface ApiService {
    @GET("channels")
    Call<ChannelsModel> getChannels();

    @GET("channels/{id}/servers")
    Call<ChannelServersModel> getChannelServers(@Path("id") int channelId);

    @GET("matches")
    Call<MatchesModel> getMatches();

    @GET("matches/{id}/servers")
    Call<MatchServersModel> getMatchServers(@Path("id") int matchId);

    @GET("competitions")
    Call<CompetitionsModel> getCompetitions();

    @POST("competitions/answers")
    Call<CommonModel> submitRequest(@Body HashMap<String, Object> body);
}
