package com.velrevel.demo.mvvm.repos.db.entities;

/**
 * A row of the `result` table: the backend's answer for one file or URL and endpoint, kept so the
 * same image is not uploaded again.
 */
public final class Result {
    /**
     * filePath together with endpoint is the pair ResultDaoImpl.getByKeys looks rows up by.
     */
    private final String filePath;
    private final String endpoint;
    private final String input;
    private final String output;
    /**
     * mediaUrl and resultsUrl live in the imageUrl and resultUrl columns. ResultDaoImpl maps the
     * names both ways.
     */
    private final String mediaUrl;
    private final String resultsUrl;

    public Result(String filePath, String endpoint, String input, String output, String mediaUrl, String resultsUrl) {
        this.filePath = filePath;
        this.endpoint = endpoint;
        this.input = input;
        this.output = output;
        this.mediaUrl = mediaUrl;
        this.resultsUrl = resultsUrl;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final String getEndpoint() {
        return endpoint;
    }

    public final String getInput() {
        return input;
    }

    public final String getOutput() {
        return output;
    }

    public final String getMediaUrl() {
        return mediaUrl;
    }

    public final String getResultsUrl() {
        return resultsUrl;
    }
}
