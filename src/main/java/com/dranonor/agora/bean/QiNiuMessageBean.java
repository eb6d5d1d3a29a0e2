/*
 * Nested, mutable model of a response with a request id, a code, a msg and a list of DataEntity
 * items. Each item has its own code, msg and task id, a content, a filtered content and
 * ResultsEntity entries. Each result gives a scene, a label, a double rate, a suggestion and
 * DetailsEntity items, whose ContextsEntity entries hold a context string and PositionsEntity
 * start/end pairs. Every level is a non-static inner class of the level above, so building one in
 * code needs an instance of each enclosing level.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class QiNiuMessageBean {

    /**
     * requestId : 3ddd55c27a8f887ee60fc0d8777a3f2a
     * code : 200
     */

    private String requestId;
    /**
     * This outer code is separate from each DataEntity's code. The sample shows 200 at both
     * levels, but reading one tells nothing about the other.
     */
    private int code;
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Declared after the getter that reads it; it stays null until setMsg runs.
     */
    private String msg;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Each DataEntity carries its own code and msg, so a response whose outer code is 200 can
     * still hold items with a different code; both levels need checking.
     */
    public class DataEntity {
        /**
         * code : 200
         * msg : OK
         * taskId : 117f90d1-71a3-46b8-87b6-63475a497734
         */

        private int code;
        private String msg;
        private String taskId;
        private String content;
        /**
         * content and filteredContent are kept side by side; this class never derives one from the
         * other.
         */
        private String filteredContent;
        private List<ResultsEntity> results;

        public int getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public String getFilteredContent() {
            return filteredContent;
        }

        public String getMsg() {
            return msg;
        }

        public List<ResultsEntity> getResults() {
            return results;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFilteredContent(String filteredContent) {
            this.filteredContent = filteredContent;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setResults(List<ResultsEntity> results) {
            this.results = results;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public class ResultsEntity {
            /**
             * scene : terrorism
             * label : normal
             * rate : 100
             * suggestion : pass
             * details : []
             */

            private String scene;
            private String label;
            /**
             * rate is a double, so the sample value 100 is held as 100.0.
             */
            private double rate;
            private String suggestion;
            /**
             * As the sample's [] shows, details can be empty, so loops over it must handle zero
             * entries; it is null until set.
             */
            private List<DetailsEntity> details;

            public List<DetailsEntity> getDetails() {
                return details;
            }

            public String getLabel() {
                return label;
            }

            public double getRate() {
                return rate;
            }

            public String getScene() {
                return scene;
            }

            public String getSuggestion() {
                return suggestion;
            }

            public void setDetails(List<DetailsEntity> details) {
                this.details = details;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public void setScene(String scene) {
                this.scene = scene;
            }

            public void setSuggestion(String suggestion) {
                this.suggestion = suggestion;
            }

            /**
             * Three levels deep: building one directly needs a ResultsEntity, which in turn needs
             * a DataEntity and a QiNiuMessageBean.
             */
            public class DetailsEntity {
                /**
                 * label : small
                 */

                private String label;
                private List<ContextsEntity> contexts;

                public List<ContextsEntity> getContexts() {
                    return contexts;
                }

                public String getLabel() {
                    return label;
                }

                public void setContexts(List<ContextsEntity> contexts) {
                    this.contexts = contexts;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public class ContextsEntity {
                    /**
                     * positions : [{"endPos":58,"startPos":57},{"endPos":46,"startPos":39}]
                     */

                    private String context;
                    /**
                     * The sample lists two pairs for one context, so a single context can carry
                     * several positions.
                     */
                    private List<PositionsEntity> positions;

                    public String getContext() {
                        return context;
                    }

                    public List<PositionsEntity> getPositions() {
                        return positions;
                    }

                    public void setContext(String context) {
                        this.context = context;
                    }

                    public void setPositions(List<PositionsEntity> positions) {
                        this.positions = positions;
                    }

                    /**
                     * Each position is an int pair. In the sample, 57–58 comes before 39–46, so
                     * the list is not ordered by start, and nothing here checks that startPos is
                     * at most endPos.
                     */
                    public class PositionsEntity {
                        /**
                         * endPos : 58
                         * startPos : 57
                         */

                        private int endPos;
                        private int startPos;

                        public int getEndPos() {
                            return endPos;
                        }

                        public int getStartPos() {
                            return startPos;
                        }

                        public void setEndPos(int endPos) {
                            this.endPos = endPos;
                        }

                        public void setStartPos(int startPos) {
                            this.startPos = startPos;
                        }
                    }
                }
            }
        }
    }
}
