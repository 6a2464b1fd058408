/*
 * Starts an in-memory mock OAuth2 server and sends ClientIDP's three grant types to its token
 * endpoint, checking one field of each reply.
 */
package com.beldelio.idp.client;

import java.util.List;
import no.nav.security.mock.oauth2.MockOAuth2Server;
import org.junit.Assert;
import org.junit.Test;

public class ClientIDPTest
{
    @Test
    public void eachGrantGetsAToken()
    {
        var server = new MockOAuth2Server();
        server.start();
        var url = server.tokenEndpointUrl("t").toString();
        var client = ClientIDP.create("app", "secret");
        // The two requested scopes are expected back as "a b".
        Assert.assertEquals("a b", client.getTokenWithPasswordCredentials(url, "u", "t", "p", List.of("a", "b")).scope);
        Assert.assertEquals("r", client.refreshToken(url, "r", "t").refreshToken);
        Assert.assertEquals("a", client.getTokenWithClientCredentials(url, "t", "a").scope);
    }
}
